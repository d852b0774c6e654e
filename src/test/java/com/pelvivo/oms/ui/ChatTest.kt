/*
 * Covers the support chat opened from the profile tab: the token and first-page requests, sending
 * text, uploading and sending an image, opening an image in a bottom sheet, and loading older
 * pages. mine reads the customer's messages from the server newest first, the order the adapter is
 * expected to hold, so position 0 is the newest. send and row wait on the adapter and the
 * RecyclerView before tests read views. The image path registers a server file under a content uri
 * and answers the attach button's picker with it.
 */
package com.pelvivo.oms.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.chat.ChatFragment
import com.pelvivo.oms.ui.main.chat.ChatListAdapter
import com.pelvivo.oms.ui.main.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ChatTest : AppTest() {

    private fun openChat(home: HomeActivity): ChatFragment {
        home.click(R.id.profileFragment)
        (home.shown(R.id.dashBoardNavHost) as ProfileFragment).binding.tvSupportChat.performClick()
        return home.shown() as ChatFragment
    }

    /** The customer's messages on the server, newest first. */
    private fun mine() = server.table("messages").map { it.asJsonObject }
        .filter { it["sender_id"].asInt == 101 || it["receiver_id"].asInt == 101 }.sortedByDescending { it["id"].asInt }

    private fun calls(path: String) = server.requests().filter { it.path() == path }

    private fun ChatFragment.adapter() = binding.rvChat.adapter as ChatListAdapter

    private fun ChatFragment.row(position: Int): View {
        binding.rvChat.scrollToPosition(position)
        // Waits until a layout pass has bound a holder for the scrolled-to position.
        waitUntil { binding.rvChat.findViewHolderForAdapterPosition(position) != null }
        return binding.rvChat.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun ChatFragment.send(text: String) {
        binding.etMessage.setText(text)
        binding.ivSend.performClick()
        // Returns only after the newest adapter item carries the text.
        waitUntil { adapter().items.firstOrNull()?.message == text }
    }

    @Test
    fun supportChatShowsTheMessagesAndSendsTextAndImages() {
        val home = login()
        val chat = openChat(home)
        // The first page holds at most 15 messages, so this waits for 15 or for all of them if
        // fewer exist.
        waitUntil { chat.adapter().itemCount >= minOf(15, mine().size) }
        assertEquals("user_id=101", calls("api/getRTMToken").last().query())
        val asked = JsonParser.parseString(calls("api/getSingleChatMessagesList").last().body()).asJsonObject
        // The first page request asks for page 1 of user 101 with a limit of 15.
        assertEquals(listOf(1, 101, 15), listOf("page_number", "user_id", "records_limit").map { asked[it].asInt })
        assertEquals(mine().first()["id"].asInt, chat.adapter().items.first().id)

        val text = "Is the truck on its way? " + System.nanoTime()
        chat.send(text)
        assertEquals("", chat.binding.etMessage.text.toString())
        assertEquals(text, chat.row(0).findViewById<TextView>(R.id.tvSendText)!!.text.toString())
        val sent = mine().first()
        // A text goes from 101 to receiver 1 with message_type 1.
        assertEquals(listOf(101, 1, 1), listOf("sender_id", "receiver_id", "message_type").map { sent[it].asInt })

        // an image is uploaded first, then sent as a type 2 message naming the upload
        val photo = Uri.parse("content://com.android.providers.media.photopicker/media/" + System.nanoTime())
        // A seed image on the server acts as the picked photo. The supplier opens a new stream
        // each time the uri is read.
        val png = server.file("uploads/chat/chat_seed_1.png")!!
        shadowOf(home.contentResolver).registerInputStreamSupplier(photo) { png.inputStream() }
        chat.binding.ivAttach.performClick()
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
        waitUntil { chat.adapter().items.first().messageType == 2 }
        val image = mine().first()
        assertEquals(2, image["message_type"].asInt)
        // The stored upload has exactly the picked file's bytes.
        assertTrue(server.file(image["media_id"].asString)!!.contentEquals(png))
        val add = JsonParser.parseString(calls("api/addNewChatMessage").last().body()).asJsonObject
        // The chat message names the upload by the same media_id the adapter item holds.
        assertEquals(chat.adapter().items.first().mediaId, add["media_id"].asString)
        assertTrue(calls("api/uploadChatImage").isNotEmpty())

        // tapping the picture opens it in a sheet
        val thumb = chat.row(0).findViewById<ImageView>(R.id.ivSendImage)!!
        assertEquals(View.VISIBLE, thumb.visibility)
        thumb.performClick()
        // The last BottomSheetDialog still showing is the one the tap opened.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }
        val big = sheet.findViewById<ImageView>(R.id.ivPaymentProof)!!
        // Glide keeps its request in this view tag. Waiting for isComplete means the image has
        // finished loading into the sheet.
        waitUntil { (big.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true }
    }

    @Test
    fun olderPagesLoadWhenScrolledUpAndSupportRepliesSitOnTheOtherSide() {
        val home = login()
        val chat = openChat(home)
        waitUntil { chat.adapter().itemCount > 0 }
        // an empty message is not sent
        val adds = calls("api/addNewChatMessage").size
        chat.binding.ivSend.performClick()
        assertEquals(adds, calls("api/addNewChatMessage").size)
        var n = 0
        // Sends fillers until at least 17 messages exist, more than one page of 15, so a second
        // page must be fetched.
        while (mine().size <= 16) chat.send("Filler " + n++ + " " + System.nanoTime())

        val all = mine()
        // Scrolls to the end inside the wait, so every pass can trigger the next older page until
        // all messages are listed.
        waitUntil {
            chat.binding.rvChat.scrollToPosition(chat.adapter().itemCount - 1)
            chat.adapter().itemCount == all.size
        }
        assertTrue(calls("api/getSingleChatMessagesList").any {
            JsonParser.parseString(it.body()).asJsonObject["page_number"].asInt == 2
        })
        // After paging, adapter ids equal the server's ids newest first, with no gaps or repeats.
        assertEquals(all.map { it["id"].asInt }, chat.adapter().items.map { it.id })

        // A text sent by user 1 is drawn on the received side, and the sent-text view of its row
        // is hidden.
        val reply: JsonObject = all.first { it["sender_id"].asInt == 1 && it["message_type"].asInt == 1 }
        val row = chat.row(all.indexOf(reply))
        assertEquals(reply["message"].asString, row.findViewById<TextView>(R.id.tvReceivedText)!!.text.toString())
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.tvSendText)!!.visibility)
    }
}
