/*
 * Stores the four views passed to the constructor in public final fields for direct use by screen
 * code. viewModel is a plain public field, and setViewModel is left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.passengerapp.presentation.SearchItemView;
import lornetia.LorneTiaViewModel;

/**
 * Base for the favourite address search screen. It exposes the search item, image, result list and
 * toolbar, and holds the LorneTiaViewModel.
 */
public abstract class SearchBinding extends ViewDataBinding {

    public LorneTiaViewModel viewModel;
    public final SearchItemView fragmentLorneTiaAddress;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public SearchBinding(Object bindingComponent, View root, int localFieldCount,
        SearchItemView fragmentLorneTiaAddress, ImageView imageView, RecyclerView recyclerView, Toolbar toolbar) {
        // localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
        // slots from it.
        super(bindingComponent, root, localFieldCount);
        this.fragmentLorneTiaAddress = fragmentLorneTiaAddress;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(LorneTiaViewModel vm);
}
