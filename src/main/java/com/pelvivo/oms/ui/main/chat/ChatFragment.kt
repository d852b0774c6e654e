/*
 * Runs a chat between the logged-in user and the fixed SUPPORT_USER_ID, paged from the server and
 * shown newest first in a reversed list. initViews reads the user id and wires scrolling, the
 * buttons and the image picker. initObserver then subscribes to four view-model results before
 * requesting an RTM token and page 1. A typed text, or an image whose upload returned a media id,
 * goes through addMessage, and each successful send reloads from page 1. The RTM client logged in
 * with the token is handed to ChatListAdapter and logged out when the view is destroyed.
 */
package com.pelvivo.oms.ui.main.chat

import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.extensions.isLoading
import com.pelvivo.oms.common.extensions.loadImage
import com.pelvivo.oms.common.utils.PaginationScrollListener
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.chat.AddMessageRequest
import com.pelvivo.oms.data.main.chat.ChatMessageListResponse
import com.pelvivo.oms.data.main.chat.MessageListRequest
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.BottomLayoutPaymentProofBinding
import com.pelvivo.oms.databinding.FragmentChatBinding
import com.pelvivo.oms.domain.base.UiState
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import java.io.File

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment<FragmentChatBinding>() {

    private val viewModel: ChatViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first access in initViews; its callback passes a media id
     * to openImage.
     */
    private val adapter by lazy {
        ChatListAdapter(null) {
            openImage(it)
        }
    }

    private var userId = 0
    /**
     * One-based page number. handleMessageList reads it to choose between clearing and appending,
     * so it must be reset to 1 before every full reload.
     */
    private var pageNumber = 1
    /**
     * Holds total_records from the latest response and stays 0 until one arrives; isLastPage
     * compares the loaded rows with it.
     */
    private var totalRecords = 0
    private var rtmClient: RtmClient? = null

    private val rtmCallback = object : ResultCallback<Void> {
        override fun onSuccess(result: Void?) {}

        override fun onFailure(errorInfo: ErrorInfo?) {
            Log.e("ChatFragment", "RTM: " + errorInfo?.errorDescription)
        }
    }

    // The picked image is copied as it is into a file, uploaded, and then sent as a type 2 message.
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val file = File(mContext.cacheDir, "chat_" + System.currentTimeMillis() / 1000 + ".jpg")
                mContext.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                viewModel.uploadChatImage(file)
            }
        }

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentChatBinding {
        return FragmentChatBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // Read before initObserver runs, because the token request and every message request carry
        // this id.
        userId = SharedPrefsManager.getInt("user_id")

        // The layout is reversed: position 0, the newest message, sits at the bottom, and the
        // older pages are appended above it as the list is scrolled up.
        binding.rvChat.adapter = adapter
        binding.rvChat.addOnScrollListener(object :
            PaginationScrollListener(binding.rvChat.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                pageNumber++
                loadMessages()
            }

            override fun getTotalPageCount(): Int {
                return totalRecords
            }

            override fun isLastPage(): Boolean {
                // With 15 per page and 40 records, pages 1 and 2 leave 30 rows, so more is
                // fetched. Page 3 brings the count to 40 and paging stops.
                return adapter.items.size >= totalRecords
            }

            override fun isLoading(): Boolean {
                return viewModel.getMessageListApiCall.isLoading()
            }
        })

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

        binding.ivSend.setOnClickListener {
            // The field is cleared as soon as the request is queued, not after the server accepts
            // it.
            if (!binding.etMessage.isEmpty()) {
                sendMessage(1, message = binding.etMessage.Text())
                binding.etMessage.setText("")
            }
        }

        binding.ivAttach.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        initObserver()
    }

    private fun initObserver() {
        viewModel.getRTMTokenApiCall.observe(viewLifecycleOwner, ::handleRTMToken)
        viewModel.getMessageListApiCall.observe(viewLifecycleOwner, ::handleMessageList)
        viewModel.addMessageApiCall.observe(viewLifecycleOwner, ::handleAddMessage)
        viewModel.uploadChatImageApiCall.observe(viewLifecycleOwner, ::handleUploadImage)

        viewModel.getRTMToken(userId)
        // The fragment instance can outlive its view, so the page counter is reset each time the
        // view is set up.
        pageNumber = 1
        loadMessages()
    }

    private fun loadMessages() {
        viewModel.getMessageList(
            MessageListRequest(pageNumber = pageNumber, userId = userId, recordsLimit = RECORDS_LIMIT)
        )
    }

    /**
     * Callers pass 1 for text and 2 for an uploaded image. The current user fills both sender
     * fields, and the receiver is always support.
     */
    private fun sendMessage(messageType: Int, message: String? = null, mediaId: String? = null) {
        viewModel.addMessage(
            AddMessageRequest(
                userId = userId,
                fromUserId = userId,
                toUserId = SUPPORT_USER_ID,
                messageType = messageType,
                message = message,
                mediaId = mediaId
            )
        )
    }

    private fun openImage(mediaId: String) {
        // Each call builds a new sheet with its own binding, which shadows the fragment's binding
        // inside this method.
        val dialog = BottomSheetDialog(mContext)
        val binding = BottomLayoutPaymentProofBinding.inflate(LayoutInflater.from(mContext))
        dialog.setContentView(binding.root)
        dialog.show()

        binding.ivPaymentProof.loadImage(mediaId)
        binding.tvClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun handleRTMToken(uiState: UiState<ApiResponse<String>>) {
        if (uiState is UiState.Success) {
            // A new client is made on each successful token result, logged in with the token and
            // the user id as text, and then shared with the adapter.
            rtmClient = RtmClient.createInstance(mContext, "")
            rtmClient?.login(uiState.data.data, userId.toString(), rtmCallback)
            adapter.setRTMClient(rtmClient)
        } else if (uiState is UiState.Error) {
            ToastUtils.show(mContext, uiState.throwable.message)
        }
    }

    private fun handleMessageList(uiState: UiState<ApiResponse<ChatMessageListResponse>>) {
        when (uiState) {
            is UiState.Loading -> ProgressDialogUtil.showProgressDialog(mContext)
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                // Page 1 replaces the rows; each page is kept newest first for the reversed list.
                if (pageNumber == 1) {
                    adapter.clearAdapter()
                }
                // Example: a page with ids 7, 9, 8 is added as 9, 8, 7. In the reversed list 9
                // then sits lowest, and older pages stack above.
                adapter.addAll(uiState.data.data?.messages.orEmpty().sortedByDescending { it.id })
                // A missing body gives no rows and a total of 0, which makes isLastPage true, so
                // no more pages are asked for.
                totalRecords = uiState.data.data?.total_records ?: 0
                if (pageNumber == 1) {
                    binding.rvChat.scrollToPosition(0)
                }
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, uiState.throwable.message)
            }

            else -> ProgressDialogUtil.hideProgressDialog()
        }
    }

    private fun handleAddMessage(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Loading -> ProgressDialogUtil.showProgressDialog(mContext)
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                // The new message is not inserted locally; the list is reloaded from page 1, which
                // drops any older pages loaded so far.
                pageNumber = 1
                loadMessages()
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, uiState.throwable.message)
            }

            else -> ProgressDialogUtil.hideProgressDialog()
        }
    }

    private fun handleUploadImage(uiState: UiState<ApiResponse<String>>) {
        when (uiState) {
            is UiState.Loading -> ProgressDialogUtil.showProgressDialog(mContext)
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                // The returned media id becomes a type 2 message, and that message's own success
                // then triggers the page 1 reload.
                sendMessage(2, mediaId = uiState.data.data)
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, uiState.throwable.message)
            }

            else -> ProgressDialogUtil.hideProgressDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs out with the shared callback and drops the reference, so a recreated view logs in
        // with a new client once a fresh token arrives.
        rtmClient?.logout(rtmCallback)
        rtmClient = null
    }

    companion object {
        // Messages from this id are support's: ChatListAdapter shows them on the receive side.
        const val SUPPORT_USER_ID = 1
        private const val RECORDS_LIMIT = 15
    }
}
