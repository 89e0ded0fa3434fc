/*
 * Holds the address-search results screen's views and model for a generated subclass. Of the ten
 * view arguments, the constructor keeps four: the included search item, the icon, the results
 * RecyclerView and the toolbar. The six Space arguments are not stored. The included item arrives
 * as includedLayoutOfSearchItem and is exposed as searchItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import address.search.SearchAddressViewModel;

import com.belronex.passengerapp.presentation.SearchItemView;

public abstract class SearchResultsBindingBase extends ViewDataBinding {
    public final SearchItemView searchItem;
    public final ImageView iconView;
    public final RecyclerView resultsList;
    public final Toolbar toolbar;
    public SearchAddressViewModel model;
    public SearchResultsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    SearchItemView includedLayoutOfSearchItem, Space pinSpaceEnd, Space iconSpaceEnd,
                                    Space iconSpaceStart, Space pinSpaceStart, ImageView iconView,
                                    Space pinSpaceTop, RecyclerView resultsList, Toolbar toolbar,
                                    Space pinSpaceBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchItem = includedLayoutOfSearchItem;
        this.iconView = iconView;
        this.resultsList = resultsList;
        this.toolbar = toolbar;
    }

    public abstract void setModel(SearchAddressViewModel model);
}
