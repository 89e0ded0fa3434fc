// Stand-in for the unserved data binding runtime: inflates binding layouts and finds their bindings through the
// app's module mappers (loaded by name, as the build's generated mapper would list them) and their dependencies.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static final String[] MODULE_MAPPERS = {
            "com.belronex.passengerapp.DataBinderMapperImpl",
            "com.belronex.booking.DataBinderMapperImpl",
    };

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String name : MODULE_MAPPERS) {
                try {
                    add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance(), all, seen);
                } catch (ReflectiveOperationException e) {
                    // module mapper not in this build
                }
            }
            mappers = all;
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> all, List<String> seen) {
        if (seen.contains(mapper.getClass().getName())) return;
        seen.add(mapper.getClass().getName());
        all.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency, all, seen);
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    /** The binding already made for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
