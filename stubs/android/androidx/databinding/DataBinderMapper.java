// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding is not served
// here): maps a layout to the binding class made for it. The app's DataBinderMapperImpl is the one.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);
}
