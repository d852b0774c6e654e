/*
 * Renders chat messages in a RecyclerView. It picks the sender-side or receiver-side views by
 * comparing each message's senderId with ChatFragment.SUPPORT_USER_ID, and picks text or image by
 * messageType. createItemViewHolder inflates one layout for every view type, and
 * bindItemViewHolder takes the item at the position from the base adapter's list.
 * MyViewHolder.bind then decides which views are visible. A tap on an image passes that message's
 * mediaId, or an empty string when it is null, to the onItemClick callback given to the
 * constructor.
 */
package com.pelvivo.oms.ui.main.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pelvivo.oms.common.extensions.hide
import com.pelvivo.oms.common.extensions.loadImage
import com.pelvivo.oms.common.extensions.show
import com.pelvivo.oms.data.main.chat.MessageModel
import com.pelvivo.oms.databinding.ItemChatItemBinding
import com.pelvivo.oms.ui.common.BaseRecyclerViewAdapter
import com.pelvivo.oms.ui.common.BaseRecyclerViewHolder
import io.agora.rtm.RtmClient

class ChatListAdapter(
    var mRTMClient: RtmClient?,
    private val onItemClick: ((mediaId: String) -> Unit)
) :
    BaseRecyclerViewAdapter<MessageModel, ChatListAdapter.MyViewHolder>() {

    /**
     * Replaces the client held by the adapter; it may be null here as well as in the constructor.
     */
    fun setRTMClient(mRTMClient: RtmClient?) {
        this.mRTMClient = mRTMClient
    }

    /**
     * The image and the click handler both use mediaId, with null replaced by an empty string. The
     * listener is set again on every bind, so a recycled view reports the current item's mediaId
     * and not one from an earlier binding.
     */
    private fun loadImage(ivImage: ImageView, item: MessageModel) {
        ivImage.loadImage(item.mediaId ?: "", placeHolder = false, errorImg = true)
        ivImage.setOnClickListener {
            onItemClick.invoke(
                item.mediaId ?: ""
            )
        }
    }



    /**
     * The same layout is inflated whatever viewType is; attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: MyViewHolder, position: Int) {
        // The position must be inside the base adapter's current list, or the index throws.
        val item = getItems()[position]
        holder.bind(item)
    }

    inner class MyViewHolder(val binding: ItemChatItemBinding) :
        BaseRecyclerViewHolder<MessageModel>(binding) {
        override fun bind(item: MessageModel) {

            // Holders are recycled, so all six views are hidden first. Without this, a row could
            // keep text, an image or a time shown for the message it displayed before.
            hide(binding.tvSendText)
            hide(binding.tvReceivedText)
            hide(binding.tvReceiveTime)
            hide(binding.tvSenderTime)
            hide(binding.ivSendImage)
            hide(binding.ivReceiveImage)

            // Message type 2 is an image; everything else is shown as text
            if (item.senderId != ChatFragment.SUPPORT_USER_ID) {
                // Any senderId other than support's uses the send-side views; support's uses the
                // receive side.
                binding.tvSenderTime.visibility = View.VISIBLE
                binding.tvSenderTime.text = item.chatDateTime
                if (item.messageType != 2) {
                    hide(binding.ivSendImage)
                    show(binding.tvSendText)
                    binding.tvSendText.text = item.message
                } else {
                    // Only the image and time become visible on this side; the text view stays
                    // hidden from the reset above.
                    binding.ivSendImage.visibility = View.VISIBLE

                    loadImage(binding.ivSendImage, item)
                }
            } else {
                show(binding.tvReceiveTime)

                binding.tvReceiveTime.text = item.chatDateTime
                if (item.messageType != 2) {
                    show(binding.tvReceivedText)
                    binding.tvReceivedText.text = item.message
                } else {
                    show(binding.ivReceiveImage)
                    loadImage(binding.ivReceiveImage, item)
                }

            }


        }
    }
}
