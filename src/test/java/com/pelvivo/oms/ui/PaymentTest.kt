/*
 * Tests the payments tab. It covers the list of customer 101's payment requests, with status
 * colours and a proof sheet, and the add-payment form with its date picker, photo picker, crop
 * step, validation toasts and submission. Activities started for a result are answered through
 * Robolectric shadows. answer takes the next started-for-result intent and feeds a result back.
 * pickPhoto uses it to return a registered content uri. The crop result comes from actually
 * creating UCropActivity with the intent the app started. Results are checked against the server's
 * payments table and stored files.
 */
package com.pelvivo.oms.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.payment.AddPaymentFragment
import com.pelvivo.oms.ui.main.payment.PaymentListFragment
import com.pelvivo.oms.ui.main.payment.adapter.PaymentListAdapter
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PaymentTest : AppTest() {

    private fun openPayments(home: HomeActivity): PaymentListFragment {
        // The opportunitiesFragment item of the bottom bar opens the payments list.
        home.click(R.id.opportunitiesFragment)
        return home.shown(R.id.dashBoardNavHost) as PaymentListFragment
    }

    /** Glide has finished putting its image into [view]. */
    private fun loaded(view: ImageView) =
        (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true

    private fun rows(f: PaymentListFragment): RecyclerView = f.binding.rvPayments

    @Test
    fun paymentsTabListsRequestsAndATapShowsTheProof() {
        val home = login()
        val list = openPayments(home)
        val mine = server.table("payments").map { it.asJsonObject }.filter { it["customer_id"].asInt == 101 }
        // Waits until every one of the customer's payments is listed.
        waitUntil { rows(list).adapter!!.itemCount == mine.size }
        assertEquals(View.GONE, list.binding.tvNoResult.visibility)
        // newest first: the two seed payments are the last rows
        val last = mine.size - 1
        // Scrolls so the last row gets a view holder.
        rows(list).scrollToPosition(last)
        waitUntil { rows(list).findViewHolderForAdapterPosition(last) != null }
        val row = rows(list).findViewHolderForAdapterPosition(last)!!.itemView
        assertEquals("BIM-778812", row.findViewById<TextView>(R.id.tvReferenceNo)!!.text.toString())
        // The amount is shown with a "MZN " prefix and a Double's formatting.
        assertEquals("MZN 250000.0", row.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        val status = row.findViewById<TextView>(R.id.tvStatus)!!
        assertEquals("Approved", status.text.toString())
        // An approved status is drawn on the primary colour. The row before it uses the secondary
        // colour.
        assertEquals(ContextCompat.getColor(home, R.color.primary), (status.background as ColorDrawable).color)
        val pending = rows(list).findViewHolderForAdapterPosition(last - 1)!!.itemView.findViewById<TextView>(R.id.tvStatus)!!
        assertEquals(ContextCompat.getColor(home, R.color.secondary), (pending.background as ColorDrawable).color)

        row.performClick()
        // Takes the last BottomSheetDialog that is still showing, since the shown-dialogs list may
        // also hold closed ones.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }
        val proof = sheet.findViewById<ImageView>(R.id.ivPaymentProof)!!
        waitUntil { loaded(proof) }
        // The proof image is loaded from the server's uploads path.
        assertTrue(server.requests().any { it.method() == "GET" && it.path() == "uploads/payments/pop_seed_1.png" })
        sheet.findViewById<TextView>(R.id.tvClose)!!.performClick()
        assertTrue(!sheet.isShowing)
    }

    private fun openAddPayment(home: HomeActivity): AddPaymentFragment {
        openPayments(home).binding.tvAddPayment.performClick()
        return home.shown() as AddPaymentFragment
    }

    private fun pickDate(f: AddPaymentFragment, date: LocalDate): DatePickerDialog {
        f.binding.tvDate.performClick()
        // updateDate takes a zero-based month, so May (5) is passed as 4.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the date callback that writes tvDate.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Answers the activity the app started for a result, as Android does when it finishes. */
    private fun answer(home: HomeActivity, code: Int, data: Intent?): Intent {
        // Each call consumes the entry, so calls take the pending requests in the order they were
        // started.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(started, code, data)
        return started
    }

    /** The photo picker returns a content uri of a picture of the receipt. */
    private fun pickPhoto(home: HomeActivity, f: AddPaymentFragment) {
        // nanoTime keeps the uri unique per call, since one test picks twice.
        val photo = Uri.parse("content://com.android.providers.media.photopicker/media/" + System.nanoTime())
        val png = server.file("uploads/payments/pop_seed_2.png")!!
        // The content resolver serves a seed PNG for that uri.
        shadowOf(home.contentResolver).registerInputStreamSupplier(photo) { png.inputStream() }
        f.binding.ivPaymentProof.performClick()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, answer(home, Activity.RESULT_OK, Intent().setData(photo)).action)
    }

    @Test
    fun addPaymentSendsTheFormWithTheCroppedProof() {
        val home = login()
        val f = openAddPayment(home)
        // A date nine days back, well inside the picker's limit.
        val date = LocalDate.now().minusDays(9)
        val picker = pickDate(f, date)
        // The picker's maxDate is within a minute of now, so future dates cannot be picked.
        assertTrue(Math.abs(picker.datePicker.maxDate - System.currentTimeMillis()) < 60_000)
        assertEquals(date.toString(), f.binding.tvDate.text.toString())
        val ref = "REF-" + System.nanoTime()
        f.binding.etAmount.setText("4500.5")
        f.binding.etBankName.setText("BCI")
        f.binding.etReferenceNumber.setText(ref)
        f.binding.etRemark.setText("Fuel May")

        pickPhoto(home, f)
        // The picked image is saved under payment_proof. The newest file by lastModified is this
        // pick's.
        val jpeg = File(home.filesDir, "payment_proof").listFiles()!!.maxByOrNull { it.lastModified() }!!
        // After the pick, the app starts the crop screen for a result.
        val crop = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop activity is built from the app's own intent, and whatever result it has set
        // once created is handed back to the home activity.
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
        shadowOf(home).receiveResult(crop, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        waitUntil { loaded(f.binding.ivPaymentProof) }

        f.binding.btnSubmit.performClick()
        waitForToast("Your payment request submitted successfully")
        val p = server.table("payments").map { it.asJsonObject }.single { it["ref_no"].asString == ref }
        assertEquals("Pending", p["status"].asString)
        assertEquals(date.toString(), p["payment_date"].asString)
        // A delta of 0.0 demands the exact amount.
        assertEquals(4500.5, p["amount"].asDouble, 0.0)
        assertEquals("BCI", p["ben_bank"].asString)
        assertEquals("Fuel May", p["remarks"].asString)
        val kept = server.file(p["pop"].asString)!!
        // The stored upload equals the latest file under payment_proof byte for byte and begins
        // with the JPEG marker.
        assertTrue(kept.contentEquals(jpeg.readBytes()) && kept[0] == 0xFF.toByte() && kept[1] == 0xD8.toByte())
        // back on the payments tab, the new request is the first row
        assertTrue(home.shown() is BottomNavigationFragment)
        val list = home.shown(R.id.dashBoardNavHost) as PaymentListFragment
        waitUntil { (rows(list).adapter as PaymentListAdapter).items.firstOrNull()?.refNo == ref }
    }

    @Test
    fun missingFieldsUnansweredPickersAndARefusalKeepTheForm() {
        val home = login()
        val f = openAddPayment(home)
        val b = f.binding
        // The form checks one field per submit in a fixed order: date, amount, bank name,
        // reference number, then proof. Each toast appears only once the earlier fields are
        // filled.
        b.btnSubmit.performClick()
        waitForToast("Please select payment date")
        pickDate(f, LocalDate.now())
        b.btnSubmit.performClick()
        waitForToast("Please enter amount")
        // An amount of "0" passes the form's own check and is refused later by the server.
        b.etAmount.setText("0")
        b.btnSubmit.performClick()
        waitForToast("Please enter bank name")
        b.etBankName.setText("BCI")
        b.btnSubmit.performClick()
        waitForToast("Please enter reference number")
        b.etReferenceNumber.setText("REF-ZERO")
        b.btnSubmit.performClick()
        waitForToast("Please select payment proof")

        b.ivPaymentProof.performClick()
        // A cancelled photo picker leaves no proof.
        answer(home, Activity.RESULT_CANCELED, null)
        waitForToast("Something going wrong. Please select again")
        // a cancelled crop still leaves the saved picture attached
        pickPhoto(home, f)
        // This answers the crop step that follows the pick.
        answer(home, Activity.RESULT_CANCELED, null)
        waitForToast("Payment proof not attached. Please try again")
        val sent = server.requests().count { it.path() == "api/addCustomerPayments" }
        b.btnSubmit.performClick()
        // the server refuses an amount of 0; the form stays filled for a retry
        waitForToast("Something went wrong. Please try again")
        assertEquals(sent + 1, server.requests().count { it.path() == "api/addCustomerPayments" })
        // Identity (===) confirms the same form instance is still shown.
        assertTrue(home.shown() === f && b.etReferenceNumber.text.toString() == "REF-ZERO")
    }
}
