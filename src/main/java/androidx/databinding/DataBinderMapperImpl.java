package androidx.databinding;

import android.view.View;

import com.pelvivo.oms.R;
import com.pelvivo.oms.databinding.ItemChatItemBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: item_chat_item is the
 * one data-binding layout, and its root carries the tag "layout/item_chat_item_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_chat_item) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/item_chat_item_0".equals(tag)) {
                return new ItemChatItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_item is invalid. Received: " + tag);
        }
        return null;
    }
}
