/*
 * Binds a chat-item layout through Android data binding without any binding variables. The static
 * table maps eight view ids to slots 1 to 8 of a nine-slot array, and slot 0 holds the root
 * ConstraintLayout. The public constructor lets mapBindings fill that array, then the private one
 * hands the slots to the superclass and clears the root's tag. Dirty flags record pending work:
 * invalidateAll sets them and requests a rebind, executeBindings clears them without writing to
 * any view, and hasPendingBindings reports whether they are nonzero.
 */
package com.pelvivo.oms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivo.oms.R;

public class ItemChatItemBindingImpl extends ItemChatItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReceivedText, 1);
        sViewsWithIds.put(R.id.tvSendText, 2);
        sViewsWithIds.put(R.id.ivReceiveImage, 3);
        sViewsWithIds.put(R.id.ivSendImage, 4);
        sViewsWithIds.put(R.id.sendBarrier, 5);
        sViewsWithIds.put(R.id.receiveBarrier, 6);
        sViewsWithIds.put(R.id.tvSenderTime, 7);
        sViewsWithIds.put(R.id.tvReceiveTime, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root in slot 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange returning false.
        // The superclass's parameter order, not slot order, decides which view each field gets:
        // slot 6 (receiveBarrier) is passed before slot 5 (sendBarrier).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, so the flags are either 0x1 or 0 once construction ends.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
