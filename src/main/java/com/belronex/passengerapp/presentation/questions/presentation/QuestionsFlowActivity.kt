/*
 * Hosts the questions flow in a data-bound layout and acts as its navigator. onCreate shows the
 * layout and starts the view model. injectFragment gives a WebFragment a factory whose FAQ menu
 * view model holds a reference back to this activity, so that view model can reach
 * onQuestionsDismissed, which finishes the activity.
 */
package com.belronex.passengerapp.presentation.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ActivityQuestionsFlowBinding as QuestionsFlowBinding
import app.di2.AppComponent
import app.di2.BaseViewModelActivity as BaseMviActivity
import app.di2.ViewModelFactory
import app.navigation2.QuestionsDismissedRef
import app.questions.QuestionsNavigator
import com.belronex.passengerapp.presentation.web.WebFragment
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors
import app.faq.MenuItemViewModel

class QuestionsFlowActivity : BaseMviActivity<MenuItemViewModel>(MenuItemViewModel::class.java), QuestionsNavigator {
    private lateinit var binding: QuestionsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and is not attached, so the root only appears once
        // setContentView below adds it.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_questions_flow,
            null,
            false
        )
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.start()
    }

    /** The FAQ page; leaving it closes the flow. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is WebFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            fragment.viewModelFactory = ViewModelFactory { component.faqMenuViewModel(QuestionsDismissedRef(this)) }
        }
    }

    /**
     * runOnUiThread runs finish at once on the main thread and posts it otherwise, so a dismissal
     * can arrive from any thread.
     */
    override fun onQuestionsDismissed() = runOnUiThread(::finish)
}
