package com.pelvivo.oms.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.pelvivo.oms.R

/**
 * The binding is inflated again for every new view, and initViews runs once that view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    lateinit var mContext: Context

    abstract fun inflateLayout(layoutInflater: LayoutInflater): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateLayout(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    open fun initViews() {
    }

    /**
     * The activity's favHome host, whatever nested host this fragment sits in.
     */
    fun findAppMainNavController(): NavController =
        (requireActivity().supportFragmentManager.findFragmentById(R.id.favHome) as NavHostFragment).navController
}
