/*
 * Shows one order, taken from the fragment arguments under "ORDER_ITEM", as label and value rows,
 * and sets up its back, receipt and cancel buttons by order status. initViews registers the cancel
 * observer, then fills the adapter and wires the buttons. The stored orderId is read later by the
 * cancel dialog. A cancel request goes out through OrderViewModel and its states come back to
 * handleCancelOrder. Sharing draws the receipt layout to a bitmap, saves it as a JPEG under
 * filesDir, and sends it with an ACTION_SEND intent through a FileProvider URI.
 */
package com.pelvivo.oms.ui.main.order.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.pelvivo.oms.common.enums.OrderStatus
import com.pelvivo.oms.common.extensions.hide
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.order.model.OrderItem
import com.pelvivo.oms.data.main.order.model.OrderReceiptItem
import com.pelvivo.oms.databinding.FragmentOrderDetailsBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseFragment
import com.pelvivo.oms.ui.main.order.OrderViewModel
import com.pelvivo.oms.ui.main.order.adapter.OrderDetailsItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment<FragmentOrderDetailsBinding>() {

    companion object {
        fun newInstance(): OrderDetailsFragment = OrderDetailsFragment()
    }

    private val orderViewModel by viewModels<OrderViewModel>()

    /**
     * Set from the order argument in initViews. It stays null when there is no argument, and
     * cancelOrder then sends 0.
     */
    private var orderId: Int? = null

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentOrderDetailsBinding {
        return FragmentOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        // The cancel result gets its observer before any button is wired to start a cancel.
        initObserver()

        val orderData = arguments?.getParcelable<OrderItem>("ORDER_ITEM")

        orderId = orderData?.orderId

        // Without an order argument nothing below runs: no rows are added and only the back button
        // is wired.
        orderData?.let { orderItem ->
            binding.tvOrderStatus.text = orderItem.orderStatus

            val orderDetailsList = mutableListOf<OrderReceiptItem>()

            orderDetailsList.add(OrderReceiptItem("Fuel Station", orderItem.plantName))

            orderDetailsList.add(OrderReceiptItem("Customer", orderItem.customerName))

            orderDetailsList.add(OrderReceiptItem("Order No", orderItem.orderNo))

            orderDetailsList.add(OrderReceiptItem("Date & Time", orderItem.orderDate))


            // Transaction, odometer, price and total rows appear only for completed orders,
            // between the date and product rows. A null number stays null through ?.toString().
            if (orderItem.orderStatus == OrderStatus.COMPLETED.value) {
                orderDetailsList.add(OrderReceiptItem("TRX No.", orderItem.ordRecId?.toString()))

                orderDetailsList.add(OrderReceiptItem("Odo Reading", orderItem.odo?.toString()))

                orderDetailsList.add(OrderReceiptItem("Price", orderItem.actualUnitPrice?.toString()))

                orderDetailsList.add(OrderReceiptItem("Total Sale", orderItem.netAmt?.toString()))
            }

            orderDetailsList.add(OrderReceiptItem("Product", orderItem.product))

            orderDetailsList.add(OrderReceiptItem("Quantity", orderItem.qty?.toString()))

            orderDetailsList.add(OrderReceiptItem("Vehicle Number", orderItem.vehicleNo))

            orderDetailsList.add(OrderReceiptItem("Mobile Number", orderItem.authMobile))

            orderDetailsList.add(OrderReceiptItem("OTP", orderItem.otp))

            orderDetailsList.add(OrderReceiptItem("TRIP No.", orderItem.tripNo))



            val adapter = OrderDetailsItemAdapter()

            adapter.addAll(orderDetailsList)

            binding.rvDetails.adapter = adapter

            binding.btnReceipt.setOnClickListener {
                downloadReceipt()
            }

            // A PLACED order keeps both button labels and its second button cancels. CANCELLED
            // hides both buttons. Any other status, such as COMPLETED, relabels the buttons as
            // digital and manual receipt.
            when (orderItem.orderStatus) {
                OrderStatus.PLACED.value -> {
                    binding.btnCancel.setOnClickListener {
                        cancelOrder()
                    }
                }

                OrderStatus.CANCELLED.value -> {
                    binding.btnReceipt.hide()
                    binding.btnCancel.hide()
                }

                else -> {
                    binding.btnReceipt.text = "Digital Receipt"
                    binding.btnCancel.text = "Manual Receipt"

                    binding.btnReceipt.setOnClickListener {
                        downloadReceipt()
                    }

                    binding.btnCancel.setOnClickListener {
                        downloadManualReceipt()
                    }
                }
            }

        }

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

    }

    private fun downloadManualReceipt() {

    }

    private fun cancelOrder() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Cancel Order")
        builder.setMessage("DO you sure want to cancel this order?")

        // Confirming only starts the request; progress and the result arrive through
        // handleCancelOrder.
        builder.setPositiveButton("Yes") { dialog, _ ->
            orderViewModel.cancelOrder(orderId ?: 0)
        }

        builder.setNegativeButton("No") { dialog, _ ->

        }

        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    private fun downloadReceipt() {
        shareCard(binding.layoutReceipt)
    }

    private fun initObserver() {
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        orderViewModel.cancelOrderApiCall.observe(this, ::handleCancelOrder)
    }

    /**
     * Loading shows the progress dialog and every other state hides it. On success the code toasts
     * and pops back; on error it toasts the throwable's message.
     */
    private fun handleCancelOrder(state: UiState<ApiResponse<Any>>) {
        when (state) {
            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Order Canceled Successfully.")
                findAppMainNavController().popBackStack()
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, state.throwable.message)
            }

            else -> ProgressDialogUtil.hideProgressDialog()
        }
    }

    /**
     * Compresses the rendered view at JPEG quality 100 in memory, then writes it to a single
     * receipt.jpeg in the receipt directory.
     */
    private fun shareCard(view: View) {

        val receipt: Bitmap? = viewToImage(view)
        val bytes = java.io.ByteArrayOutputStream()
        receipt?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val directory = File(activity?.filesDir, Constants.RECEIPT_IMAGE_DIRECTORY)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val fo: FileOutputStream?
        val myFile = File(directory.toString() + File.separator + "receipt.jpeg")

        // Each share replaces the earlier file, so only the latest receipt image is kept.
        if (myFile.exists()) myFile.delete()

        try {
            fo = FileOutputStream(myFile)
            // use closes the stream even when write or flush throws. The IOException is then
            // caught and the method returns before sharing.
            fo.use {
                fo.write(bytes.toByteArray())

                fo.flush()
            }
        } catch (e: IOException) {
            // A failed write shares nothing.
            e.printStackTrace()
            ToastUtils.show(mContext, "Something going wrong. Please try again")
            return
        }


        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri: Uri? = FileProvider.getUriForFile(
            mContext,
            "com.pelvivo.oms.provider",
            myFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        // Lets the receiving app read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(shareIntent)
    }

    /**
     * Draws at the view's current size, so the view must already be laid out; a zero width or
     * height makes createBitmap throw. The background, or black when there is none, is painted
     * before the view.
     */
    private fun viewToImage(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.BLACK)
        }
        view.draw(canvas)
        return bitmap
    }


}
