/*
 * Shows the signed-in user's home dashboard: the order totals, the credit limits and a spending
 * line chart. Setup registers the LiveData observer, then asks the view model for the dashboard,
 * passing the stored FCM token. Each emitted state is turned into a progress dialog, a toast or a
 * rendered screen. A successful response is kept in homeModel, which setDashboard and setGraph
 * read. The Monthly/Daily spinner redraws the chart from that same stored model.
 */
package com.pelvivo.oms.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.common.extensions.show
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.home.HomeModel
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.FragmentHomeBinding
import com.pelvivo.oms.domain.base.UiState
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so the dashboard LiveData lives as long as the
     * fragment.
     */
    private val viewModel: HomeViewModel by viewModels()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun initViews() {
        super.initViews()
        // The observer is registered before any request is made, so every state the requests emit
        // is handled.
        initObserver()
        // When no FCM token is stored, the token is fetched asynchronously. The request on the
        // last line of this block still runs at once with the empty stored value, so the dashboard
        // can be requested twice.
        if (SharedPrefsManager.getStr(Constants.FCM_TOKEN).isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    SharedPrefsManager.setStr(
                        Constants.FCM_TOKEN, task.result
                    )
                    // Runs only after the new token is saved, so this request carries the real
                    // token.
                    viewModel.getUserDashboard(SharedPrefsManager.getStr(Constants.FCM_TOKEN))
                }
            }
        }
        viewModel.getUserDashboard(SharedPrefsManager.getStr(Constants.FCM_TOKEN))

        binding.layoutAvailable.setOnClickListener {
        }

        binding.layoutPlaced.setOnClickListener {
            // CALL_FROM 0 opens the category screen for placed orders, and the completed-orders
            // card passes 1.
            findNavController().safeNavigate(
                R.id.categoryFragment, bundle = Bundle().apply { putInt("CALL_FROM", 0) }
            )
        }

        binding.layoutCompletedOrder.setOnClickListener {
            findNavController().safeNavigate(
                R.id.categoryFragment, bundle = Bundle().apply { putInt("CALL_FROM", 1) }
            )
        }

        // Spinner position 0 (Monthly) maps to series 0, spendingOverview. Position 1 (Daily) maps
        // to series 1, weeklyOverview.
        val spinnerArray = arrayOf("Monthly", "Daily")
        val adapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, spinnerArray)
        binding.spinnerType.adapter = adapter
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    setGraph(0)
                } else {
                    setGraph(1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Null until the first successful response. Both setGraph and the x-axis label formatter read
     * it, the formatter at draw time.
     */
    private var homeModel: HomeModel? = null
    /**
     * seriesIndex selects the series: 0 plots spendingOverview and 1 plots weeklyOverview.
     * Nothing happens until homeModel is set, so a spinner selection before data arrives draws
     * nothing; setDashboard then draws series 0.
     */
    private fun setGraph(seriesIndex: Int) {
        if (homeModel != null) {
            // Drops the previous series so a spinner change replaces the line rather than adding
            // to it.
            binding.lineChat.clear()
            // Shifts the chart view by 30 px vertically and 20 px horizontally from its laid-out
            // position.
            binding.lineChat.offsetTopAndBottom(30)
            binding.lineChat.offsetLeftAndRight(20)
            binding.lineChat.description = null
            binding.lineChat.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            val xAxis = binding.lineChat.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(true)
            binding.lineChat.axisRight.isEnabled = false
            binding.lineChat.axisRight.setDrawGridLines(false)
            binding.lineChat.axisLeft.setDrawGridLines(false)
            binding.lineChat.axisLeft.setDrawZeroLine(false)
            if (xAxis != null) {
                xAxis.position = XAxis.XAxisPosition.BOTTOM
            }

            // X is the item's index in the list and Y is its totalExpense, with null counted as 0.
            // Null items are skipped but keep their index, so [a, null, c] yields points at x 0
            // and 2.
            val chartArray: ArrayList<Entry?> = ArrayList<Entry?>()
            if (seriesIndex == 1) {
                if (homeModel?.weeklyOverview != null) {
                    for (i in homeModel?.weeklyOverview!!.withIndex()) {
                        if (i.value != null) {
                            chartArray.add(Entry(i.index.toFloat(), i.value!!.totalExpense?.toFloat() ?: 0f))
                        }
                    }
                }
            } else {
                if (homeModel?.spendingOverview != null) {
                    for (i in homeModel?.spendingOverview!!.withIndex()) {
                        if (i.value != null) {
                            chartArray.add(Entry(i.index.toFloat(), i.value!!.totalExpense?.toFloat() ?: 0f))
                        }
                    }
                }

            }
            if (xAxis != null) {
                // Maps each x value back to the month of the item at that index in the selected
                // series. An index past the end gives an empty label, so with a size of 3, value
                // 3.0 shows "".
                xAxis.valueFormatter = object : IndexAxisValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        var str = ""
                        if (seriesIndex == 1) {
                            if ((homeModel?.weeklyOverview?.size
                                    ?: 0) > value.toInt()
                            ) {
                                str = homeModel?.weeklyOverview?.get(value.toInt())?.month ?: ""
                            }
                        } else {
                            if ((homeModel?.spendingOverview?.size ?: 0) > value.toInt()) {
                                str = homeModel?.spendingOverview?.get(value.toInt())?.month ?: ""
                            }
                        }
                        return str
                    }
                }
            }

            val leftAxis: YAxis? = binding.lineChat.axisLeft
            if (leftAxis != null) {
                // Left-axis labels are a dollar sign plus the truncated integer, so 1250.7 shows
                // "$1250". This does not depend on the currency symbol chosen in setDashboard.
                leftAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return "$" + value.toInt()
                    }
                }
            }
            // Passing true forces exactly one label per entry, spread evenly across the axis.
            xAxis?.setLabelCount(chartArray.size, true)
            xAxis?.avoidFirstLastClipping = true
            val legend = binding.lineChat.legend
            legend.isEnabled = false
            xAxis?.textSize = 10F
            binding.lineChat.axisLeft?.typeface = ResourcesCompat.getFont(mContext, R.font.bevietnampro_regular)
            binding.lineChat.axisLeft?.textSize = 10F

            // One unlabeled cubic-bezier series, filled with the graph_bg drawable, with solid
            // circles and no value text.
            val set1 = LineDataSet(chartArray, "")
            set1.setDrawCircles(true)
            set1.circleColor = ContextCompat.getColor(mContext, R.color.secondary)
            set1.fillDrawable = ContextCompat.getDrawable(mContext, R.drawable.graph_bg)
            set1.setDrawValues(false)
            set1.setDrawFilled(true)
            set1.setDrawCircleHole(false)
            set1.lineWidth = 1.5f
            set1.color = mContext.getColor(R.color.primary)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            val data = LineData(set1)
            // The new data is set first, then invalidate redraws the chart with it.
            binding.lineChat.setData(data)
            binding.lineChat.setPinchZoom(false)
            binding.lineChat.invalidate()
        }
    }

    private fun initObserver() {
        viewModel.userDashboardApiCall.observe(
            this
        ) { state ->
            handlUserDashBoard(state)
        }
    }

    /**
     * Only Loading shows the progress dialog, and every other branch hides it. The else branch
     * covers any further UiState subtype.
     */
    private fun handlUserDashBoard(state: UiState<ApiResponse<HomeModel>>) {
        when (state) {
            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }

            is UiState.Success -> {
                // The payload is stored before rendering, because setDashboard and setGraph read
                // homeModel. A null payload leaves the screen unchanged.
                homeModel = state.data.data
                ProgressDialogUtil.hideProgressDialog()
                setDashboard(homeModel)
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(
                    mContext, "Something going wrong. Please try again"
                )
            }

            else -> {
                ProgressDialogUtil.hideProgressDialog()
            }
        }
    }

    private fun setDashboard(data: HomeModel?) {
        // The user record is parsed from the JSON string stored under "user_data". It supplies the
        // payment type and the display name.
        val userData = Gson().fromJson(
            SharedPrefsManager.getStr("user_data"),
            UserData::class.java
        )
        if (data != null) {
            binding.mainScroll.show()
            // "Dollor" maps to USD, "Local" to MZN and "Rand" to Rand. Any other value falls back
            // to MZN.
            val symbol = when (userData.cusPaymentType) {
                "Dollor" -> "USD"
                "Local" -> "MZN"
                "Rand" -> "Rand"
                else -> {
                    "MZN"
                }
            }
            // "#.##" shows at most two decimals and drops trailing zeros, so 1500.50 shows
            // "1500.5" and 1500.0 shows "1500".
            binding.tvAvailableLimit.text =
                "$symbol " + DecimalFormat("#.##").format(data.limitAvailable)
            binding.tvCompletedOrderAmount.text = "$symbol " + data.completedOrdersAmount
            binding.tvCompletedOrderCount.text = "(" + data.completedOrdersCount + " Orders)"
            binding.tvPlacedOrderAmount.text = "$symbol " + data.placedOrdersAmount
            binding.tvPlacedOrderCount.text = "(" + data.placedOrdersCount + " Orders)"
            // User type 1 shows customerName, and every other type shows aName.
            binding.tvUserName.text = if (userData.userType == 1) {
                userData.customerName
            } else {
                userData.aName
            }
            // Draws series 0, matching the spinner's first entry, Monthly.
            setGraph(0)
            // Outstanding is the credit limit minus the available limit, with a null available
            // limit taken as 0. For example, 5000 - 1200 = 3800 shows as "USD 3800".
            binding.tvOutStandingLimit.text = "$symbol ${DecimalFormat("#.##").format(if (data.creditLimit != null) data.creditLimit - (data.limitAvailable?.toDouble() ?: 0.00) else null)}"
            binding.tvTotalLimit.text = "$symbol " + DecimalFormat("#.##").format(data.creditLimit)
            // Gives the available limit as a percentage of the credit limit, dividing by 1 when
            // the credit limit is null. For example, 1200 * 100 / 5000 = 24.0, which sets progress
            // to 24. toInt truncates any fraction.
            val progress: Double =
                if (data.limitAvailable != null) (data.limitAvailable * 100) / (data.creditLimit?.toDouble() ?: 1.0) else 0.0
            binding.progressLimit.setProgress(progress.toInt())
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

}
