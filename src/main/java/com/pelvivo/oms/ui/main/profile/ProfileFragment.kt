/*
 * Shows the signed-in user's profile and sends each menu entry to its destination: other screens
 * through the app navigation controller, the phone dialer, a browser, or the login screen on
 * logout. initViews wires all click listeners, then fills the name and mobile fields from the user
 * data stored as JSON under the user_data key in SharedPrefsManager. The stored user type decides
 * which name and mobile fields are shown and whether the authorized persons entry stays visible.
 */
package com.pelvivo.oms.ui.main.profile

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.pelvivo.oms.common.extensions.hide
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.ui.common.BaseFragment
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.FragmentProfileBinding
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.BottomNavigationFragmentDirections

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        FragmentProfileBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        binding.tvAuthorizedPersons.setOnClickListener {
            findAppMainNavController().safeNavigate(
                BottomNavigationFragmentDirections.actionBottomNavigationFragmentToAuthorizedPersonsListFragment()
            )
        }

        binding.tvChangePassword.setOnClickListener {
            findAppMainNavController().safeNavigate(
                BottomNavigationFragmentDirections.actionBottomNavigationFragmentToChangePasswordFragment()
            )
        }

        binding.tvLogout.setOnClickListener {
            AlertDialog.Builder(mContext)
                .setTitle("Logout")
                .setMessage("Do you sure want to logout?")
                .setPositiveButton("Logout") { _, _ ->
                    SharedPrefsManager.clearAll()
                    // Preferences are cleared before the login screen starts, and the host
                    // activity is then finished so Back cannot return to the signed-in screens.
                    startActivity(Intent(mContext, LoginActivity::class.java))
                    requireActivity().finish()
                }
                .setNegativeButton("Not Now") { _, _ -> }
                .create()
                .show()
        }
        binding.tvSupport.setOnClickListener {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. If no app can handle it, the exception is
                // caught and a toast is shown.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:+1 555 010 0199")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show(mContext, "Unable to open dial")
            }
        }

        binding.tvSupportChat.setOnClickListener {
            findAppMainNavController().safeNavigate(BottomNavigationFragmentDirections.actionBottomNavigationFragmentToChatFragment())
        }

        binding.tvTerms.setOnClickListener {
            openBrowser("https://company.example/moz/terms_of_use.html")
        }

        binding.tvPrivacy.setOnClickListener {
            openBrowser("https://company.example/moz/privacy_policy.html")
        }

        val userData = Gson().fromJson(
            SharedPrefsManager.getStr("user_data"),
            UserData::class.java
        )
        userData.let {
            // A userType of 1 shows the customer name and mobile. Any other value, including null,
            // hides the authorized persons entry and shows aName and mobile instead. For example,
            // a userType of 2 leaves only change password, support, terms, privacy and logout
            // reachable from this screen.
            if (it.userType != null && it.userType == 1) {
                binding.tvUserName.text = it.customerName
                binding.tvMobile.text = it.custMobile
            } else {
                binding.tvAuthorizedPersons.hide()
                binding.tvUserName.text = it.aName
                binding.tvMobile.text = it.mobile
            }
        }
    }

    /**
     * Opens the url with ACTION_VIEW in whatever app handles it. If none can, the exception is
     * caught and nothing is shown.
     */
    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        try {
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }
}
