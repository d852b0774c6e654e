/*
 * Builds a bulk-order screen. Two auto-complete fields are filled from list requests on
 * AuthorizedPersonsViewModel and OrderViewModel, and a picked .xlsx sheet is copied into the app's
 * private files folder. On submit, the chosen plant and person fields, the stored user's customer
 * type and that copy go to OrderViewModel.placeBulkOrder. The three selections live in nullable
 * fields: item clicks and the picker set them, text watchers and a failed copy clear them, and
 * validate() checks them before any submit. Each request reports through UiState, which shows or
 * hides the shared progress dialog.
 */
package com.pelvivo.oms.ui.main.order.add

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.common.utils.URL
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.base.BaseResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.main.order.model.PlantListItem
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.FragmentAddBulkOrderBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel
import com.pelvivo.oms.ui.main.order.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Hilt supplies this fragment's dependencies through the generated base class, and the methods
 * below rely on its binding, mContext and initViews hook.
 */
@AndroidEntryPoint
class AddBulkOrderFragment : Hilt_AddBulkOrderFragment<FragmentAddBulkOrderBinding>() {

    /**
     * Both view models are scoped to this fragment, so their LiveData and requests live only as
     * long as it does.
     */
    private val authorizedPersonViewModel: AuthorizedPersonsViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * This list is handed to AutoCompleteAdapter as its backing list. The adapter's filter clears
     * it and adds to it, so after typing it holds the visible suggestions, not always the full
     * response.
     */
    private val authorizedPersonList: ArrayList<AuthorizedPerson> = arrayListOf()
    /**
     * This is the backing list for AutoCompleteAdapterPlant, and its filter changes it in the same
     * way.
     */
    private val plantList: ArrayList<PlantListItem> = arrayListOf()
    /**
     * Only a drop-down item click sets this. validate() and placeBulkOrder() read it.
     */
    private var selectedPlant: PlantListItem? = null
    private var selectedAuthPerson: AuthorizedPerson? = null
    /**
     * Holds the private copy of the picked sheet. It stays null until a copy is made and goes back
     * to null if copying throws.
     */
    private var selectedFile: File? = null

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentAddBulkOrderBinding {
        return FragmentAddBulkOrderBinding.inflate(layoutInflater)
    }

    /**
     * initObserver() runs first, so both list requests start as soon as the view is wired.
     */
    override fun initViews() {
        super.initViews()
        initObserver()

        // A tap opens the suggestions already in the adapter with nothing typed. The check avoids
        // reopening a list that is already showing.
        binding.etFuelStation.setOnClickListener {
            if (!binding.etFuelStation.isPopupShowing) {
                binding.etFuelStation.showDropDown()
            }
        }

        binding.etAuthorizedList.setOnClickListener {
            if (!binding.etAuthorizedList.isPopupShowing) {
                binding.etAuthorizedList.showDropDown()
            }
        }

        // Gaining focus, for example through keyboard navigation, opens the list the same way a
        // tap does.
        binding.etAuthorizedList.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.etAuthorizedList.showDropDown()
            }
        }

        binding.etAuthorizedList.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the field, or editing it away from the picked name, drops the selection so
            // validate() rejects it. selectedAuthPerson is only set by an item click.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etAuthorizedList.isEmpty() || s.toString() != selectedAuthPerson?.aName) {
                    selectedAuthPerson = null
                }
            }
        })

        // The fuel station field uses the same focus behaviour as the authorized-person field.
        binding.etFuelStation.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.etFuelStation.showDropDown()
            }
        }
        binding.etFuelStation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an emptied field drops selectedPlant. Typing other text keeps the earlier pick
            // until another item is clicked, unlike the authorized-person watcher.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etFuelStation.isEmpty()) {
                    selectedPlant = null
                }
            }
        })

        // This starts a background download and returns at once. Nothing here waits for the
        // download to finish.
        binding.tvSampleDownload.setOnClickListener {
            downloadSampleFile()
        }

        // validate() shows its own toast when it fails, so a rejected tap does nothing further.
        binding.btnSubmit.setOnClickListener {
            if (validate()) {
                placeBulkOrder()
            }
        }

        // Receives the content Uri chosen in the system picker. A cancelled pick arrives as null
        // and gets the retry toast.
        val getContent =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                // Handle the returned Uri
                if (uri != null) {
                    // The display name is shown before the copy starts, so it stays visible even
                    // if the copy then fails.
                    getFileNameAndShow(uri)
                    val inputData = mContext.contentResolver.openInputStream(uri)

                    // The name uses seconds since the epoch; for example, 12,345,678 ms gives
                    // bulk_order12345.xlsx. Each pick makes a new file and earlier copies stay in
                    // filesDir. Two picks within the same second share a name, and the second
                    // overwrites the first.
                    selectedFile = File(mContext.filesDir.toString() + "${File.separator}bulk_order${System.currentTimeMillis() / 1000}.xlsx")
                    try {
                        // The outer use closes the resolver stream and the inner one closes the
                        // output file, output first. If openInputStream returned null, copy is
                        // skipped and the empty file remains as selectedFile.
                        inputData.use {
                            val fileOutputStream = FileOutputStream(selectedFile)
                            fileOutputStream.use {
                                if (inputData != null) {
                                    copy(inputData, fileOutputStream)
                                }
                                fileOutputStream.flush()
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A failed copy leaves no sheet to send, so the file has to be picked again.
                        selectedFile = null
                        ToastUtils.show(mContext, "Something going wrong. Please select again")
                    }

                } else {
                    ToastUtils.show(
                        mContext,
                        "Something going wrong. Please select again"
                    )
                }
            }
        binding.ivPaymentProof.setOnClickListener {
            // The MIME type limits the picker to .xlsx documents. The chosen Uri comes back in the
            // callback registered above.
            getContent.launch("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        }
    }

    /**
     * Queues the sample sheet with DownloadManager over mobile data or Wi-Fi and posts a
     * notification when it completes. The file goes to the public Downloads folder under a fixed
     * name, and no completion result is read here.
     */
    private fun downloadSampleFile() {
        val uri: Uri = Uri.parse(URL.DOWNLOAD_SAMPLE_FILE)
        val downloadManager: DownloadManager =
            mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setTitle("Sample Bulk Order")
        request.setDescription("Downloading the sample excel sheet to bulk order")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, "acme_sample_order_data.xlsx"
        )
        request.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        downloadManager.enqueue(request)
    }

    /**
     * Queries the picked Uri and writes its display name into ivPaymentProof. use closes the
     * cursor even if reading throws, and a null cursor leaves the text unchanged.
     */
    private fun getFileNameAndShow(selectedFileUri: Uri) {
        val cursor: Cursor? =
            mContext.contentResolver.query(selectedFileUri, null, null, null, null)
        cursor.use { cursorItem ->
            if (cursorItem != null) {
                cursorItem.moveToFirst()
                // Note it's called "Display Name".  This is
                // provider-specific, and might not necessarily be the file name.
                val columnIndex: Int =
                    cursorItem.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val fileName: String? = cursorItem.getString(columnIndex)
                binding.ivPaymentProof.setText(fileName)
            }
        }
    }

    /**
     * Checks the three selections in a fixed order and toasts only the first one missing. For
     * example, with nothing chosen the user sees the authorized-person message, not the file one.
     */
    private fun validate(): Boolean {
        return when {
            selectedAuthPerson == null -> {
                ToastUtils.show(mContext, "Please select authorized person")
                false
            }

            selectedPlant == null -> {
                ToastUtils.show(mContext, "Please select fuel station")
                false
            }

            selectedFile == null -> {
                ToastUtils.show(mContext, "Please select excel file")
                false
            }

            else -> true
        }

    }

    /**
     * observe(this) ties each observer to the fragment's lifecycle. The two list requests run
     * right after their observers are attached, while the order observer waits for a submit.
     */
    private fun initObserver() {
        authorizedPersonViewModel.authorizedPersonListCall.observe(this) {
            handleAuthorizedApi(it)
        }
        authorizedPersonViewModel.getAuthorizedPersonList()
        orderViewModel.getPlantListAPi.observe(this) {
            handlePlantListApi(it)
        }
        orderViewModel.getPlantList()

        orderViewModel.placeBulkOrderApi.observe(this) {
            handleOrderPlace(it)
        }
    }

    /**
     * Maps the submit's UiState to the progress dialog and to user feedback. On success, the
     * screen is popped off the main navigation stack.
     */
    private fun handleOrderPlace(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                // Only an HttpException produces a toast here. Any other throwable just hides the
                // dialog.
                when (uiState.throwable) {
                    is HttpException -> {
                        val gson = Gson()
                        // The error body is read once and parsed as BaseResponse. A non-null
                        // message from the server is shown as is; otherwise the generic text is
                        // used.
                        if (uiState.throwable.response()?.errorBody() != null) {
                            val errorBody = uiState.throwable.response()?.errorBody()
                            // A body that is empty or not JSON gives the generic message.
                            val data = runCatching { gson.fromJson(errorBody?.string(), BaseResponse::class.java) }.getOrNull()
                            ToastUtils.show(
                                mContext,
                                data?.message ?: "Unable to place order. Please try again"
                            )

                        } else {
                            ToastUtils.show(
                                mContext,
                                "Unable to place order. Please try again"
                            )
                        }
                    }
                }
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Order Placed Successfully")
                findAppMainNavController().popBackStack()
            }

            else -> {
                // Any UiState that is not Error, Loading or Success is treated as a failed order.
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Unable to place order. Please try again")
            }
        }
    }

    /**
     * Builds the form fields from the current selections, turning null values into empty strings.
     * customer_type comes from the user JSON stored under user_data in SharedPrefsManager.
     */
    private fun placeBulkOrder() {
        val userData = Gson().fromJson(
            SharedPrefsManager.getStr("user_data"),
            UserData::class.java
        )
        val map = HashMap<String, String>().apply {
            put("selected_plant", (selectedPlant?.plantCode ?: ""))
            put("plant_name", (selectedPlant?.plantDesc ?: ""))
            // This uses a string template rather than an elvis fallback, so a null authId is sent
            // as the text null, not as an empty string.
            put("auth_id", "${selectedAuthPerson?.authId}")
            put("auth_person", (selectedAuthPerson?.aName ?: ""))
            put("auth_mobile", (selectedAuthPerson?.mobile ?: ""))
            put("auth_email", (selectedAuthPerson?.email ?: ""))
            put("customer_type", (userData.cusPaymentType ?: ""))
        }
        orderViewModel.placeBulkOrder(map, selectedFile)

    }

    /**
     * Copies in 8 KB chunks until read returns -1; a 20,000-byte stream takes reads of 8192, 8192
     * and 3616 bytes. Neither stream is closed here, because the caller's use blocks do that.
     */
    @Throws(IOException::class)
    private fun copy(source: InputStream, target: OutputStream) {
        val buf = ByteArray(8192)
        var length: Int
        while (source.read(buf).also { length = it } > 0) {
            target.write(buf, 0, length)
        }
    }

    /**
     * On success, refills plantList and builds a new adapter over it, so the adapter's tempList
     * snapshot is the fresh response. Errors only hide the dialog, which leaves the field without
     * suggestions.
     */
    private fun handlePlantListApi(uiState: UiState<ApiResponse<List<PlantListItem>>>) {
        when (uiState) {
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                val listData = uiState.data.data
                plantList.clear()
                plantList.addAll(listData ?: arrayListOf())

                val adapter = AutoCompleteAdapterPlant(
                    mContext,
                    R.layout.item_spinner_list,
                    R.id.tvTextSingle,
                    plantList
                )
                Log.d("Data", "Size::" + listData?.size)
                binding.etFuelStation.setAdapter(adapter)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // getItem reads the adapter's current, possibly filtered, items, so the position
                // matches the row the user tapped.
                binding.etFuelStation.setOnItemClickListener { parent, view, position, id ->
                    selectedPlant = adapter.getItem(position)
                }


            }

            else -> {
                ProgressDialogUtil.hideProgressDialog()
            }
        }
    }

    /**
     * Follows the same flow as handlePlantListApi, but for authorized persons and
     * etAuthorizedList.
     */
    private fun handleAuthorizedApi(uiState: UiState<ApiResponse<List<AuthorizedPerson>>>) {
        when (uiState) {
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                val listData = uiState.data.data
                authorizedPersonList.clear()
                authorizedPersonList.addAll(listData ?: arrayListOf())

                val adapter = AutoCompleteAdapter(
                    mContext,
                    R.layout.item_spinner_list,
                    R.id.tvTextSingle,
                    authorizedPersonList
                )
                Log.d("Data", "Size::" + listData?.size)
                binding.etAuthorizedList.setAdapter(adapter)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // The field's text is replaced with the picked name before this listener runs. The
                // watcher therefore sees the old selection first, and this line then sets the new
                // one.
                binding.etAuthorizedList.setOnItemClickListener { parent, view, position, id ->
                    selectedAuthPerson = adapter.getItem(position)
                }


            }

            else -> {
                ProgressDialogUtil.hideProgressDialog()
            }
        }

    }

    /**
     * Shows aName in each row and filters names regardless of case. The adapter is built over the
     * fragment's own list, so clear() and add() in publishResults change that list, while tempList
     * keeps the full set for later searches.
     */
    class AutoCompleteAdapter(
        context: Context, resource: Int, textViewResourceId: Int,
        private val authorizedPersonList: ArrayList<AuthorizedPerson>
    ) :
        ArrayAdapter<AuthorizedPerson?>(context, resource, textViewResourceId, authorizedPersonList) {

        var tempList: ArrayList<AuthorizedPerson>
        var suggestions: ArrayList<AuthorizedPerson>
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView: View
            if (convertView == null) {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_spinner_list, parent, false)
            } else {
                itemView = convertView
            }

            val tvText = itemView.findViewById<TextView>(R.id.tvTextSingle)!!
            tvText.setPadding(20, 20, 20, 20)
            // This indexes the same list that ArrayAdapter holds, so the position lines up with
            // the filtered rows.
            val person: AuthorizedPerson? = authorizedPersonList[position]
            tvText.text = person?.aName
            return tvText
        }

        override fun getFilter(): Filter {
            return nameFilter
        }


        /**
         * Custom Filter implementation for custom suggestions we provide.
         */
        var nameFilter: Filter = object : Filter() {
            // This text replaces the field's content on a pick. It must equal aName for the
            // watcher to keep the selection, and a null name gives an empty string.
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as AuthorizedPerson).aName ?: ""
            }

            // Runs on the Filter's worker thread and searches tempList rather than the shown list,
            // so a wider search brings back items that an earlier, narrower one removed. For
            // example, "ab" matches "Abc" and "xAB". A null constraint returns zero results.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filterResults = FilterResults()
                if (constraint != null) {
                    // A new list each pass, as the one handed to publishResults may still be read.
                    suggestions = ArrayList()
                    for (person in tempList) {
                        if (person.aName?.lowercase(Locale.ROOT)
                                ?.contains(constraint.toString().lowercase(Locale.ROOT)) == true
                        ) {
                            suggestions.add(person)
                        }
                    }
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            // Runs on the UI thread. Zero results, whether from no match or a null constraint,
            // leave the current items in place; otherwise the items are replaced by the matches.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    if (results != null && results.count > 0) {
                        val tempValues = results.values as ArrayList<AuthorizedPerson>
                        clear()
                        for (person in tempValues) {
                            add(person)
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * tempList is a copy taken at construction, so the full list survives the clear() calls
         * above. Items from a later response become searchable only through a new adapter.
         */
        init {
            tempList = ArrayList(authorizedPersonList)
            suggestions = ArrayList()
        }
    }

    /**
     * Follows the same design as AutoCompleteAdapter, keyed on plantDesc instead of aName.
     */
    class AutoCompleteAdapterPlant(
        context: Context, resource: Int, textViewResourceId: Int,
        private val plantList: ArrayList<PlantListItem>
    ) :
        ArrayAdapter<PlantListItem?>(context, resource, textViewResourceId, plantList) {

        var tempList: ArrayList<PlantListItem>
        var suggestions: ArrayList<PlantListItem>
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView: View
            if (convertView == null) {
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_spinner_list, parent, false)
            } else {
                itemView = convertView
            }

            val tvText = itemView.findViewById<TextView>(R.id.tvTextSingle)!!
            tvText.setPadding(20, 20, 20, 20)
            // plantList is the adapter's own backing list, so the position matches the filtered
            // rows.
            val plant: PlantListItem? = plantList[position]
            tvText.text = plant?.plantDesc
            return tvText
        }

        override fun getFilter(): Filter {
            return nameFilter
        }


        /**
         * Custom Filter implementation for custom suggestions we provide.
         */
        var nameFilter: Filter = object : Filter() {
            // Puts plantDesc into the field on a pick. The plant watcher only checks for
            // emptiness, so this text does not affect selectedPlant.
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as PlantListItem).plantDesc ?: ""
            }

            // Does a case-insensitive substring search over the full tempList; for example, "dep"
            // matches "North Depot". A null constraint gives zero results.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filterResults = FilterResults()
                if (constraint != null) {
                    // A new list each pass, as the one handed to publishResults may still be read.
                    suggestions = ArrayList()
                    for (plant in tempList) {
                        if (plant.plantDesc?.lowercase(Locale.ROOT)
                                ?.contains(constraint.toString().lowercase(Locale.ROOT)) == true
                        ) {
                            suggestions.add(plant)
                        }
                    }
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            // Keeps the current items when nothing matches. Otherwise it replaces them with the
            // matches, in tempList order.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    if (results != null && results.count > 0) {
                        val tempValues = results.values as ArrayList<PlantListItem>
                        clear()
                        for (plant in tempValues) {
                            add(plant)
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Takes a snapshot of the plant response at the moment the adapter is built.
         */
        init {
            tempList = ArrayList(plantList)
            suggestions = ArrayList()
        }
    }


}
