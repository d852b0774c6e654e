/*
 * Gathers a payment entry (date, amount, remarks, bank name, reference number) and an image proof,
 * then submits them through PaymentViewModel. The image goes from the photo picker to a decoded
 * bitmap, then to a JPEG in app storage, then through an in-place crop, and finally into a Glide
 * preview. selectedFile is the shared state that links these steps to the submit button. The
 * submission result comes back as UiState values from the view model's LiveData and drives the
 * progress dialog and navigation.
 */
package com.pelvivo.oms.ui.main.payment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.databinding.FragmentAddPaymentBinding
import com.pelvivo.oms.domain.base.UiState
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class AddPaymentFragment : Hilt_AddPaymentFragment<FragmentAddPaymentBinding>() {

    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Stays null until a picked image is written to disk, and is set back to null when that write
     * fails. validate refuses to submit while it is null.
     */
    private var selectedFile: File? = null
    /**
     * Assigned in initObserver, which initViews calls before any listener can start a crop; using
     * it earlier would throw an uninitialized-property error.
     */
    private lateinit var uCropLauncher: ActivityResultLauncher<Intent>


    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentAddPaymentBinding {
        return FragmentAddPaymentBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        initObserver()

        binding.tvDate.setOnClickListener {

            // Starts at the current moment and serves both as the dialog's initial date and as its
            // upper limit.
            val calendar = Calendar.getInstance()
            // Locale.ENGLISH keeps the digits ASCII, so the text is always a four-digit year and
            // two-digit month and day.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val dialog = DatePickerDialog(
                mContext,
                { _, year, month, dayOfMonth ->
                    // set day of month , month and year value in the edit text
                    calendar.set(year, month, dayOfMonth)
                    binding.tvDate.setText(simpleDateFormat.format(calendar.time))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Read when the dialog opens, before any pick changes the calendar, so dates after
            // today cannot be chosen.
            dialog.datePicker.maxDate = calendar.timeInMillis

            dialog.show()
        }

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

        val pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {

                    var bitmap: Bitmap? = null

                    // ImageDecoder needs API 28; older devices fall back to MediaStore.getBitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(mContext.contentResolver, uri)
                        bitmap = ImageDecoder.decodeBitmap(source)
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.contentResolver, uri)
                    }

                    val baos = ByteArrayOutputStream()
                    // Quality 100 re-encodes whatever format was picked as a full-quality JPEG, so
                    // a PNG proof is also saved as JPEG.
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                    val paymentProofDir = File(mContext.filesDir, Constants.PAYMENT_PROOF_DIRECTORY)

                    // Check if the payment proof directory exists, create it if not
                    if (!paymentProofDir.exists()) {
                        paymentProofDir.mkdirs()
                    }
                    // The name uses whole seconds since the epoch, so two saves within the same
                    // second target the same path and the second overwrites the first.
                    selectedFile = File(
                        paymentProofDir.toString() + File.separator + "shop_"
                                + System.currentTimeMillis() / 1000 + ".jpg"
                    )

                    // Save the ByteArray to the file
                    try {
                        // use closes the stream even when write throws, and the catch below still
                        // receives the IOException.
                        val fos = FileOutputStream(selectedFile)
                        fos.use {
                            fos.write(baos.toByteArray())
                            fos.flush()
                        }

                        // launch UCROP
                        launchUCrop()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A failed write leaves no proof to send, so the image has to be picked again.
                        selectedFile = null
                        // Shows the same message as a cancelled pick, so the user cannot tell the
                        // two cases apart.
                        ToastUtils.show(mContext, "Something going wrong. Please select again")
                    }

                } else {
                    ToastUtils.show(mContext, "Something going wrong. Please select again")
                }
            }

        binding.ivPaymentProof.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.btnSubmit.setOnClickListener {
            
            // validate shows a toast for the first missing field and returns false, so nothing is
            // sent.
            if (validate()) {

                // Remarks are not checked by validate and are sent even when blank.
                val paramsMap = HashMap<String, String>()
                paramsMap["payment_date"] = binding.tvDate.Text()
                paramsMap["amount"] = binding.etAmount.Text()
                paramsMap["remarks"] = binding.etRemark.Text()
                paramsMap["ben_bank"] = binding.etBankName.Text()
                paramsMap["ref_no"] = binding.etReferenceNumber.Text()

                // The outcome is not returned here; it arrives through addPaymentApiCall and
                // handleAddPayment.
                viewModel.addPayment(paramsMap, selectedFile)
            }
        }
    }

    // Crops the selected file in place
    private fun launchUCrop() {
        // Free-style cropping lets the user choose any aspect ratio.
        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(true)

        // Source and destination are the same Uri, so a successful crop overwrites the saved JPEG
        // and selectedFile needs no update.
        uCropLauncher.launch(
            UCrop.of(Uri.fromFile(selectedFile), Uri.fromFile(selectedFile))
                .withOptions(options)
                .getIntent(mContext)
        )
    }

    private fun initObserver() {

        viewModel.addPaymentApiCall.observe(this) {
            handleAddPayment(it)
        }

        // RESULT_OK means the cropped image has replaced the file contents.
        uCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                // The path stays the same while its contents change after a crop, so cached copies
                // would show the pre-crop image. RoundedCorners(20) gives a 20-pixel radius.
                Glide.with(this)
                    .load(selectedFile)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE) // Disable caching
                            .skipMemoryCache(true)
                            .transform(FitCenter(), RoundedCorners(20))
                    )
                    .into(binding.ivPaymentProof)
            } else {
                // selectedFile still points at the uncropped JPEG, so the form can still be
                // submitted with it.
                ToastUtils.show(mContext, "Payment proof not attached. Please try again")
            }
        }
    }

    /**
     * Loading shows the progress dialog and every other state hides it, so the dialog never stays
     * open after a result.
     */
    private fun handleAddPayment(uiState: UiState<ApiResponse<Any>>) {

        when (uiState) {
            is UiState.Loading -> {
                // Show loading indicator
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()

                ToastUtils.show(mContext, "Your payment request submitted successfully")

                // Leaves the form only after a successful submit; on error the entered values stay
                // on screen for a retry.
                findAppMainNavController().popBackStack()
            }

            is UiState.Error -> {
                ToastUtils.show(mContext, "Something went wrong. Please try again")
                uiState.throwable.printStackTrace()
                ProgressDialogUtil.hideProgressDialog()
            }

            else -> {
                // Any other UiState only hides the dialog, with no message.
                ProgressDialogUtil.hideProgressDialog()
            }
        }
    }

    /**
     * Checks the fields in a fixed order (date, amount, bank, reference, proof) and returns true
     * only when every check passes.
     */
    private fun validate() : Boolean {

        if (binding.tvDate.text.isEmpty()) {
            ToastUtils.show(mContext, "Please select payment date")
        } else if (binding.etAmount.isEmpty()) {
            ToastUtils.show(mContext, "Please enter amount")
        } else if (binding.etBankName.isEmpty()) {
            ToastUtils.show(mContext, "Please enter bank name")
        } else if (binding.etReferenceNumber.isEmpty()) {
            ToastUtils.show(mContext, "Please enter reference number")
        } else if (selectedFile == null) {
            ToastUtils.show(mContext, "Please select payment proof")
        } else {
            return true
        }

        return false
    }
}
