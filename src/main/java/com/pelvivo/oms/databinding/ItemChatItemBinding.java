package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivo.oms.R;

/**
 * A data binding class for the chat item layout, facilitating the binding of data to the UI.
 * This class extends {@link ViewDataBinding}.
 */
public abstract class ItemChatItemBinding extends ViewDataBinding {

    /**
     * ImageView for displaying the received image in the chat.
     */
    @NonNull
    public final ImageView ivReceiveImage;

    /**
     * ImageView for displaying the sent image in the chat.
     */
    @NonNull
    public final ImageView ivSendImage;

    /**
     * Barrier view used for layout constraints related to received messages.
     */
    @NonNull
    public final Barrier receiveBarrier;

    /**
     * Barrier view used for layout constraints related to sent messages.
     */
    @NonNull
    public final Barrier sendBarrier;

    /**
     * TextView for displaying the time of the received message.
     */
    @NonNull
    public final TextView tvReceiveTime;

    /**
     * TextView for displaying the content of the received message.
     */
    @NonNull
    public final TextView tvReceivedText;

    /**
     * TextView for displaying the content of the sent message.
     */
    @NonNull
    public final TextView tvSendText;

    /**
     * TextView for displaying the time of the sent message.
     */
    @NonNull
    public final TextView tvSenderTime;

    // Constructor for the class, initializes the data binding components.
    protected ItemChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull ImageView ivReceiveImage, @NonNull ImageView ivSendImage,
                                  @NonNull Barrier receiveBarrier, @NonNull Barrier sendBarrier,
                                  @NonNull TextView tvReceiveTime, @NonNull TextView tvReceivedText,
                                  @NonNull TextView tvSendText, @NonNull TextView tvSenderTime) {
        // The binding component and local field count go to ViewDataBinding. The view fields are
        // supplied by the concrete subclass that is actually created, since this class is
        // abstract.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReceiveImage = ivReceiveImage;  // Initialize the received image view
        this.ivSendImage = ivSendImage;  // Initialize the sent image view
        this.receiveBarrier = receiveBarrier;  // Initialize the barrier for received messages
        this.sendBarrier = sendBarrier;  // Initialize the barrier for sent messages
        this.tvReceiveTime = tvReceiveTime;  // Initialize the received message time view
        this.tvReceivedText = tvReceivedText;  // Initialize the received message text view
        this.tvSendText = tvSendText;  // Initialize the sent message text view
        this.tvSenderTime = tvSenderTime;  // Initialize the sent message time view
    }

    /**
     * Inflates and returns a new instance of {@code ItemChatItemBinding} with the specified layout.
     * This method uses the default data binding component.
     *
     * @param inflater    The LayoutInflater used to inflate the layout.
     * @param parent      The parent ViewGroup to which the new view will be added (if attachToParent is true).
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @NonNull
    public static ItemChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Non-deprecated overloads delegate with DataBindingUtil's default component, which is
        // null unless one has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns a new instance of {@code ItemChatItemBinding} with a custom binding component.
     * This method is deprecated and should not be used directly.
     *
     * @param inflater       The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup to which the new view will be added (if attachToParent is true).
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @param component      The custom binding component for data binding.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates item_chat_item and returns the concrete binding. Unlike the
        // view-binding classes, attachToParent goes to the data-binding inflater as given, so no
        // manual addView is needed.
        return ViewDataBinding.<ItemChatItemBinding>inflateInternal(inflater, R.layout.item_chat_item,
                parent, attachToParent, component);
    }

    /**
     * Inflates and returns a new instance of {@code ItemChatItemBinding} with the specified layout.
     * This method uses the default data binding component.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @NonNull
    public static ItemChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the same default component as the three-argument overload, so both non-deprecated
        // paths bind with identical components.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns a new instance of {@code ItemChatItemBinding} with a custom binding component.
     * This method is deprecated and should not be used directly.
     *
     * @param inflater  The LayoutInflater used to inflate the layout.
     * @param component The custom binding component for data binding.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemChatItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // The view is never attached here, because the parent is null and attach is false.
        return ViewDataBinding.<ItemChatItemBinding>inflateInternal(inflater,
                R.layout.item_chat_item, null, false, component);
    }

    /**
     * Binds the given view to a new instance of {@code ItemChatItemBinding} using the default data binding component.
     *
     * @param view The root view of the layout.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @NonNull
    public static ItemChatItemBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component, without inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view to a new instance of {@code ItemChatItemBinding} using a custom binding component.
     * This method is deprecated and should not be used directly.
     *
     * @param view      The root view of the layout.
     * @param component The custom binding component for data binding.
     * @return A new instance of {@code ItemChatItemBinding}.
     */
    @Deprecated
    public static ItemChatItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells data binding which concrete binding to build for the view. The cast
        // assumes the view was inflated from item_chat_item.
        return (ItemChatItemBinding) bind(component, view, R.layout.item_chat_item);
    }
}
