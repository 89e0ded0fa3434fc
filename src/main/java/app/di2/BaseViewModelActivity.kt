/*
 * Base activity that owns a TabsViewModel subtype, made by an injected factory and resolved lazily
 * through ViewModelProvider. onCreate applies window theming and runs the injection hook before
 * the framework's own creation, and BaseBottomSheetDialog calls back into injectFragment from its
 * onAttach. Permission results are handed on to the last child fragment of the first fragment, and
 * an error is logged when there is none.
 */
package app.di2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.CompatActivity
import app.logging.Logger
import app.presentation.common.TabsViewModel
import app.presentation.common.isNightMode
import app.util.tag

abstract class BaseViewModelActivity<T : TabsViewModel>(private val viewModelClass: Class<T>) :
    CompatActivity() {

    /**
     * Must be assigned before viewModel is first read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[viewModelClass]
    }

    open fun injectActivity() {}

    open fun injectFragment(@Suppress("UNUSED_PARAMETER") fragment: Fragment) {}

    open fun bannerAnchor(): View? = null

    open fun bannerParent(): View? = null

    // Transparent status bar drawn behind the layout, with dark status bar icons outside night mode
    @Suppress("DEPRECATION")
    open fun computeTheme() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Plain assignment drops any flags set earlier. The light-status-bar flag is ORed on
            // below, so in day mode both flags end up set.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

            if (!this@BaseViewModelActivity.isNightMode()) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so theming and injection are in place before fragments
        // restored during that call attach and call injectFragment.
        computeTheme()
        injectActivity()

        super.onCreate(savedInstanceState)
    }

    // Last child fragment of the first fragment in the support fragment manager
    private fun getTopFragment(): Fragment? {
        if (supportFragmentManager.fragments.size == 0)
            return null
        val superFrag = supportFragmentManager.fragments[0] as? Fragment
        val child = superFrag?.childFragmentManager
        if (child != null && child.fragments.isNotEmpty()) {
            return child.fragments[child.fragments.size - 1]
        } else return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An interrupted request can arrive with empty arrays; then nothing is forwarded or
        // logged, and only permissions[0] appears in the log.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            Logger.debug(tag(), "Granted data ${permissions[0]} by request code $requestCode can be handled.")
            // The safe call yields null when getTopFragment finds no fragment, and apply logs
            // exactly that case.
            getTopFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults).apply {
                if (this == null) Logger.error(this@BaseViewModelActivity.tag(), "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager.")
            }
        }
    }
}
