/*
 * Lets the user place a new fuel order or edit an existing one, which is passed in under
 * "ORDER_ITEM". initViews loads the saved user and wires the listeners. initObserver subscribes to
 * the view models and starts the plant and authorized-person fetches; when those succeed, their
 * handlers install two filtering adapters, and item clicks on those adapters set selectedPlant and
 * selectedAuthPerson. Submit runs validate(), builds a PlaceOrderRequest from the fields and those
 * selections, and calls placeNewOrder or updateOrder depending on whether orderItem is set. The
 * result handlers hide the progress dialog, show a toast, and then either pop back or reset the
 * form.
 */
package com.pelvivo.oms.ui.main.order.add

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.hide
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.base.BaseResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.main.order.model.OrderItem
import com.pelvivo.oms.data.main.order.model.PlaceOrderRequest
import com.pelvivo.oms.data.main.order.model.PlantListItem
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.FragmentAddOrderBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel
import com.pelvivo.oms.ui.main.order.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import retrofit2.HttpException

@AndroidEntryPoint
class AddOrderFragment : Hilt_AddOrderFragment<FragmentAddOrderBinding>() {
    companion object {
        /**
         * Passes no arguments, so orderItem stays null and the screen opens in add mode.
         */
        fun newInstance(): AddOrderFragment {
            return AddOrderFragment()
        }
    }

    /**
     * Null in add mode. When set, it makes validate skip the authorized-person check, makes submit
     * send updateOrder with this order's id and amount, and makes the plant handler preselect the
     * matching plant.
     */
    private var orderItem: OrderItem? = null
    private val authorizedPersonViewModel by viewModels<AuthorizedPersonsViewModel>()
    private val orderViewModel by viewModels<OrderViewModel>()

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentAddOrderBinding = FragmentAddOrderBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        // Runs before the text watchers below are attached, so filling the fields here cannot
        // clear any selection.
        if (arguments?.containsKey("ORDER_ITEM") == true) {
            orderItem = arguments?.getParcelable("ORDER_ITEM")
            setOrderDetails()
        }

        // user may be null, and every use goes through ?. so a null user counts as neither type 1
        // nor type 2. In that case nothing is hidden here, validate skips the authorized-person
        // check, and submit takes the customer-details branch with null values.
        user = Gson().fromJson(SharedPrefsManager.getStr("user_data"), UserData::class.java)
        // Type 2 users act as their own authorized person, so the picker and the bulk-order link
        // are hidden.
        if (user?.userType == 2) {
            binding.tvAuthorizedPersons.hide()
            binding.etAuthorizedList.hide()
            binding.tvBulkOrder.hide()
        }

        initObserver()

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

        // Shows the list on click as well as on focus, so tapping a field that already has focus
        // still opens it.
        binding.etFuelStation.setOnClickListener {
            if (binding.etFuelStation.isPopupShowing.not()) {
                binding.etFuelStation.showDropDown()
            }
        }

        binding.etAuthorizedList.setOnClickListener {
            if (binding.etAuthorizedList.isPopupShowing.not()) {
                binding.etAuthorizedList.showDropDown()
            }
        }

        // Nothing is sent unless validate() passes, so selectedPlant is non-null and one product
        // radio button is checked when the request is built.
        binding.btnSubmit.setOnClickListener {
            if (validate()) {
                val request = PlaceOrderRequest()
                // In edit mode the existing order's id and net amount go into the request so the
                // server updates that order. In add mode both keep whatever PlaceOrderRequest
                // starts with.
                orderItem?.let {
                    request.orderId = it.orderId
                    request.amount = it.netAmt
                }
                // Only the Petrol button is tested; validate has already ensured that one of the
                // two buttons is checked.
                request.fuelType = if (binding.rbPetrol.isChecked) "Petrol" else "Diesel"
                request.selectedPlant = selectedPlant?.plantCode
                request.plantName = selectedPlant?.plantDesc
                request.customerType = user?.cusPaymentType
                request.quantity = binding.etQuantity.Text()
                request.vehicleNo = binding.etVehicleNumber.Text()
                request.driverName = binding.etDriverName.Text()
                request.tripNumber = binding.etReferenceNumber.Text()
                request.deviceType = "A"
                // In edit mode the picker is disabled and validate does not require a pick, so for
                // a type 1 user these four values come from selectedAuthPerson, which is only set
                // by an item click.
                if (user?.userType == 1) {
                    request.authEmail = selectedAuthPerson?.email
                    request.authMobile = selectedAuthPerson?.mobile
                    request.authId = selectedAuthPerson?.authId
                    request.authPerson = selectedAuthPerson?.aName
                } else {
                    request.authEmail = user?.custEmail
                    request.authMobile = user?.custMobile
                    request.authId = user?.customerId
                    request.authPerson = user?.customerName
                }
                // Both calls report back through LiveData observed in initObserver: placeOrderApi
                // for a new order, updateOrderApi for an update.
                if (orderItem == null) {
                    orderViewModel.placeNewOrder(request)
                } else {
                    orderViewModel.updateOrder(request)
                }
            }
        }

        binding.etAuthorizedList.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etAuthorizedList.showDropDown()
            }
        }

        binding.etAuthorizedList.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an empty field clears the selection. Editing picked text, for example changing
            // "Ravi" to "Ravi K", keeps the earlier person selected.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etAuthorizedList.isEmpty()) {
                    selectedAuthPerson = null
                }
            }
        })

        binding.etFuelStation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etFuelStation.showDropDown()
            }
        }

        binding.etFuelStation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same rule for the plant. In edit mode this also drops the plant that
            // handlePlantListApi preselected.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etFuelStation.isEmpty()) {
                    selectedPlant = null
                }
            }
        })

        binding.tvBulkOrder.setOnClickListener {
            findAppMainNavController().navigate(AddOrderFragmentDirections.actionAddOrderFragmentToAddBulkOrderFragment())
        }
    }

    /**
     * Fills the form from orderItem. The authorized-person field is shown but disabled, and the
     * "new order" checkbox is hidden. selectedPlant is not set here; handlePlantListApi sets it
     * once the plant list arrives. A product other than "Petrol" or "Diesel" leaves both radio
     * buttons unchecked, so validate will ask for a product.
     */
    private fun setOrderDetails() {
        orderItem?.let {
            binding.etFuelStation.setText(it.plantName)
            binding.etAuthorizedList.setText(it.authPerson)
            binding.etAuthorizedList.isEnabled = false
            binding.etQuantity.setText(it.qty.toString())
            binding.etDriverName.setText(it.driverName)
            binding.etReferenceNumber.setText(it.tripNo)
            binding.etVehicleNumber.setText(it.vehicleNo)
            binding.cbNewOrder.hide()
            binding.btnSubmit.text = "Update"
            binding.rbPetrol.isChecked = it.product == "Petrol"
            binding.rbDiesel.isChecked = it.product == "Diesel"
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. Driver name and
     * reference number are never checked and may be empty.
     */
    private fun validate(): Boolean {
        if (orderItem == null) {
            // The authorized-person check applies only when adding an order as a type 1 user,
            // because in edit mode the picker is disabled.
            if (user?.userType == 1 && selectedAuthPerson == null) {
                ToastUtils.show(mContext, "Please select authorized person")
                return false
            }
        }
        if (selectedPlant == null) {
            ToastUtils.show(mContext, "Please select fuel station")
            return false
        } else if (binding.etVehicleNumber.isEmpty()) {
            ToastUtils.show(mContext, "Please enter Vehicle Number")
            return false
        } else if (binding.rbPetrol.isChecked.not() && binding.rbDiesel.isChecked.not()) {
            ToastUtils.show(mContext, "Please select your product")
            return false
        } else if (binding.etQuantity.isEmpty()) {
            ToastUtils.show(mContext, "Please enter Quantity")
            return false
        }
        return true
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed.
     * Both fetches are started again every time initViews runs, and both share the single progress
     * dialog.
     */
    private fun initObserver() {
        authorizedPersonViewModel.authorizedPersonListCall.observe(viewLifecycleOwner) {
            handleAuthorizedApi(it)
        }
        authorizedPersonViewModel.getAuthorizedPersonList()
        orderViewModel.getPlantListAPi.observe(viewLifecycleOwner) {
            handlePlantListApi(it)
        }
        orderViewModel.getPlantList()
        orderViewModel.placeOrderApi.observe(viewLifecycleOwner) {
            handleOrderPlace(it)
        }
        orderViewModel.updateOrderApi.observe(viewLifecycleOwner) {
            handleOrderUpdate(it)
        }
        // Bulk orders share the place-order result handling
        orderViewModel.placeBulkOrderApi.observe(viewLifecycleOwner) {
            handleOrderPlace(it)
        }
    }

    /**
     * Idle is treated as a failure here. Success shows a toast and pops back regardless of the
     * "new order" checkbox.
     */
    private fun handleOrderUpdate(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Idle -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Unable to Update order. Please try again")
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                // Only an HttpException carries a server response to read. Any other throwable,
                // such as a network failure, gets the generic message.
                if (uiState.throwable is HttpException) {
                    if (uiState.throwable.response()?.errorBody() != null) {
                        val errorBody = uiState.throwable.response()?.errorBody()
                        // The error body is read as a BaseResponse and its message is shown; a body
                        // that is empty or not JSON gives the generic one. string() consumes the
                        // body, so it is read only once.
                        val response = runCatching { Gson().fromJson(errorBody?.string(), BaseResponse::class.java) }.getOrNull()
                        ToastUtils.show(mContext, response?.message ?: "Unable to update order. Please try again")
                    } else {
                        ToastUtils.show(mContext, "Unable to update order. Please try again")
                    }
                } else {
                    ToastUtils.show(mContext, "Unable to update order. Please try again")
                }
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Order Update Successfully")
                findAppMainNavController().popBackStack()
            }
        }
    }

    /**
     * Handles both single and bulk place-order results. Success either clears the form for another
     * order or shows a toast and leaves the screen.
     */
    private fun handleOrderPlace(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Idle -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Unable to place order. Please try again")
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                if (uiState.throwable is HttpException) {
                    if (uiState.throwable.response()?.errorBody() != null) {
                        val errorBody = uiState.throwable.response()?.errorBody()
                        // The error body is read as a BaseResponse and its message is shown; a body
                        // that is empty or not JSON gives the generic one. string() consumes the
                        // body, so it is read only once.
                        val response = runCatching { Gson().fromJson(errorBody?.string(), BaseResponse::class.java) }.getOrNull()
                        ToastUtils.show(mContext, response?.message ?: "Unable to place order. Please try again")
                    } else {
                        ToastUtils.show(mContext, "Unable to place order. Please try again")
                    }
                } else {
                    ToastUtils.show(mContext, "Unable to place order. Please try again")
                }
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                // When the box is checked the screen stays open with an emptied form and no
                // success toast. When it is unchecked, the user is returned to the previous
                // screen.
                if (binding.cbNewOrder.isChecked) {
                    resetUI()
                } else {
                    ToastUtils.show(mContext, "Order Placed Successfully")
                    findAppMainNavController().popBackStack()
                }
            }
        }
    }


    /**
     * Selections are cleared directly, and the text watchers would also clear them once the fields
     * are empty. The product radio buttons, the "new order" checkbox and the loaded adapters stay
     * as they are.
     */
    private fun resetUI() {
        selectedAuthPerson = null
        selectedPlant = null
        binding.etAuthorizedList.setText("")
        binding.etFuelStation.setText("")
        binding.etQuantity.setText("")
        binding.etVehicleNumber.setText("")
        binding.etDriverName.setText("")
        binding.etReferenceNumber.setText("")
    }

    /**
     * This same list object is handed to AutoCompleteAdapterPlant as its backing list.
     * ArrayAdapter keeps the given list rather than a copy, so the adapter's clear() and add()
     * calls while filtering also change this list.
     */
    private var plantList = arrayListOf<PlantListItem?>()
    private var selectedPlant: PlantListItem? = null
    private fun handlePlantListApi(uiState: UiState<ApiResponse<List<PlantListItem>>>) {
        when (uiState) {
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            UiState.Idle -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                // A null data list becomes empty through orEmpty(), which leaves the adapter with
                // no stations.
                val data = uiState.data.data
                plantList.clear()
                plantList.addAll(data.orEmpty())
                // A new adapter is built on every success after plantList has been refilled,
                // because the adapter snapshots its search set (tempList) when it is created.
                val plantAdapter = AutoCompleteAdapterPlant(mContext, R.layout.item_spinner_list, R.id.tvTextSingle, plantList)
                Log.d("Data", "Size::" + data?.size)
                binding.etFuelStation.setAdapter(plantAdapter)
                plantAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // getItem reads from the list currently shown, which may be filtered, so the
                // clicked position maps to the plant that was displayed.
                binding.etFuelStation.setOnItemClickListener { _, _, position, _ ->
                    selectedPlant = plantAdapter.getItem(position)
                }
                // In edit mode the plant is chosen by matching plantDesc to the order's plantName,
                // and the first match wins. With no match selectedPlant stays null, and validate
                // then asks for a fuel station.
                if (orderItem != null) {
                    val list = data?.filter { it?.plantDesc == orderItem?.plantName }
                    selectedPlant = list?.firstOrNull()
                }
            }
        }
    }

    /**
     * Shared with AutoCompleteAdapter as its backing list, so it is rewritten whenever that
     * adapter's filter publishes results.
     */
    private var authorizedPersonList = arrayListOf<AuthorizedPerson?>()
    private var user: UserData? = null
    /**
     * Set only by an item click, and cleared by emptying the field or by resetUI.
     */
    private var selectedAuthPerson: AuthorizedPerson? = null
    private fun handleAuthorizedApi(uiState: UiState<ApiResponse<List<AuthorizedPerson>>>) {
        when (uiState) {
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            UiState.Idle -> {
                ProgressDialogUtil.hideProgressDialog()
            }

            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                val data = uiState.data.data
                authorizedPersonList.clear()
                authorizedPersonList.addAll(data.orEmpty())
                // Built after the list is refilled so that the adapter's tempList snapshot holds
                // the fresh data.
                val adapter = AutoCompleteAdapter(mContext, R.layout.item_spinner_list, R.id.tvTextSingle, authorizedPersonList)
                Log.d("Data", "Size::" + data?.size)
                binding.etAuthorizedList.setAdapter(adapter)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.etAuthorizedList.setOnItemClickListener { _, _, position, _ ->
                    selectedAuthPerson = adapter.getItem(position)
                }
            }

        }
    }

    /**
     * An adapter that shows each person's aName and filters by a case-insensitive substring over a
     * snapshot of the list taken at construction.
     */
    class AutoCompleteAdapter(
            context: Context, resource: Int, textViewResourceId: Int,
            private val authorizedPersonList: ArrayList<AuthorizedPerson?>
    ) : ArrayAdapter<AuthorizedPerson?>(context, resource, textViewResourceId, authorizedPersonList) {
        /**
         * Filtering always searches this copy, so every person is still found even after
         * publishResults has cleared and refilled the backing list. Later changes to
         * authorizedPersonList are not reflected here.
         */
        var tempList: ArrayList<AuthorizedPerson?> = ArrayList(authorizedPersonList)
        var suggestions: ArrayList<AuthorizedPerson?> = ArrayList()

        /**
         * Inflates item_spinner_list only when there is no view to reuse, and returns the
         * tvTextSingle view from inside it. The text comes from the backing list by position,
         * which is the same list that filtering rewrites.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var v = convertView
            if (v == null) {
                val vi = LayoutInflater.from(context)
                v = vi.inflate(R.layout.item_spinner_list, parent, false)
            }
            val tvText = v!!.findViewById<TextView>(R.id.tvTextSingle)!!
            tvText.setPadding(20, 20, 20, 20)
            val person = authorizedPersonList[position]
            tvText.text = person?.aName
            return tvText
        }

        override fun getFilter(): Filter {
            return nameFilter
        }

        var nameFilter: Filter = object : Filter() {
            // This string is placed in the field when an item is picked. A person with a null name
            // gives empty text.
            override fun convertResultToString(resultValue: Any): CharSequence {
                val person = resultValue as AuthorizedPerson
                return person.aName ?: ""
            }

            // Filter runs this on a worker thread. Both sides are lowercased with Locale.ROOT, so
            // "ram" matches "Sriram" and "RAMESH". An empty constraint matches every person with a
            // non-null name. A null constraint returns a result with count 0.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return if (constraint != null) {
                    // A new list each pass, as the one handed to publishResults may still be read.
                    suggestions = ArrayList()
                    for (person in tempList) {
                        if (person?.aName?.lowercase(Locale.ROOT)?.contains(constraint.toString().lowercase(Locale.ROOT)) == true) {
                            suggestions.add(person)
                        }
                    }
                    val filterResults = FilterResults()
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                    filterResults
                } else {
                    FilterResults()
                }
            }

            // Runs on the UI thread and replaces the shown items only when there is at least one
            // match. With no match, the previous list stays on screen. A cast or adapter failure
            // is caught and only printed.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    if (results != null && results.count > 0) {
                        val list = results.values as ArrayList<AuthorizedPerson?>
                        clear()
                        for (person in list) {
                            add(person)
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Works the same way as AutoCompleteAdapter, but shows and filters plants by plantDesc.
     */
    class AutoCompleteAdapterPlant(
            context: Context, resource: Int, textViewResourceId: Int,
            private val plantList: ArrayList<PlantListItem?>
    ) : ArrayAdapter<PlantListItem?>(context, resource, textViewResourceId, plantList) {
        /**
         * Snapshot taken at construction, so the filter searches every plant even after the
         * backing plantList has been narrowed.
         */
        var tempList: ArrayList<PlantListItem?> = ArrayList(plantList)
        var suggestions: ArrayList<PlantListItem?> = ArrayList()

        /**
         * Reads plantList by position, and plantList is the same list that publishResults clears
         * and refills.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var v = convertView
            if (v == null) {
                val vi = LayoutInflater.from(context)
                v = vi.inflate(R.layout.item_spinner_list, parent, false)
            }
            val tvText = v!!.findViewById<TextView>(R.id.tvTextSingle)!!
            tvText.setPadding(20, 20, 20, 20)
            val plant = plantList[position]
            tvText.text = plant?.plantDesc
            return tvText
        }

        override fun getFilter(): Filter {
            return nameFilter
        }

        var nameFilter: Filter = object : Filter() {
            // The plant description becomes the field text on pick, and a null description gives
            // empty text.
            override fun convertResultToString(resultValue: Any): CharSequence {
                val plantListItem = resultValue as PlantListItem
                return plantListItem.plantDesc ?: ""
            }

            // Runs on a worker thread and matches plantDesc as a case-insensitive substring using
            // Locale.ROOT. For example, "hub" matches "North Hub".
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return if (constraint != null) {
                    // A new list each pass, as the one handed to publishResults may still be read.
                    suggestions = ArrayList()
                    for (plant in tempList) {
                        if (plant?.plantDesc?.lowercase(Locale.ROOT)?.contains(constraint.toString().lowercase(Locale.ROOT)) == true) {
                            suggestions.add(plant)
                        }
                    }
                    val filterResults = FilterResults()
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                    filterResults
                } else {
                    FilterResults()
                }
            }

            // A filter with no matches leaves the displayed plants unchanged. Otherwise the
            // backing list is cleared and refilled with the matching plants.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    if (results != null && results.count > 0) {
                        val list = results.values as ArrayList<PlantListItem?>
                        clear()
                        for (plant in list) {
                            add(plant)
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
