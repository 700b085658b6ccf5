/*
 * Lists the available subscription and in-app plans through the Play Billing library and runs the
 * purchase for the plan the user picks. When activeSubscriptionId is observed non-null and no plan
 * has been picked yet, startConnection connects the client, displayAvailablePlans queries the two
 * subscription ids and fetchInAppProducts adds the in-app id before posting the merged list to
 * ldSubscriptionProduct, whose observer builds the plan list and benefits pager. Picking a plan
 * posts to ldSelectedSubscriptionProduct, which makes purchaseFlow build billingFlowParams, and
 * the buy buttons then launch that flow. Finished purchases reach purchasesUpdatedListener and
 * then handlePurchase, whose posted token triggers viewModel.purchaseSubscription, and API_SUCCESS
 * restarts SessionActivity.
 */
package com.pelredor.myoliftqt.ui.subs

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.FragmentPlanListBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.CustomBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model and binding are supplied by BaseFragment from layout() and viewModelClass(), so
 * viewModel and binding are only used from onViewCreated onward.
 */
class SubscriptionPlansFragment :
    BaseFragment<SubscriptionPlanViewModel, FragmentPlanListBinding, SubscriptionPlansFragment.PlanClickListeners>() {
    /**
     * Built by purchaseFlow for the most recently picked product and launched by
     * initSubscribeButton; it stays uninitialized until a product has been picked.
     */
    private lateinit var billingFlowParams: BillingFlowParams

    /**
     * Declares no handlers of its own, so getClickHandlers returns an empty object and every click
     * is wired in code below.
     */
    interface PlanClickListeners : BaseClickHandlers {

    }

    override fun layout(): Int {
        return R.layout.fragment_plan_list
    }

    override fun viewModelClass(): Class<SubscriptionPlanViewModel> {
        return SubscriptionPlanViewModel::class.java
    }

    override fun getClickHandlers(): PlanClickListeners {
        return object : PlanClickListeners {

        }
    }

    /**
     * Created in onCreate only when a context is present, with purchasesUpdatedListener as the
     * receiver of every purchase result.
     */
    lateinit var billingClient: BillingClient

    /**
     * Always holds exactly one entry, rebuilt by purchaseFlow for the picked product.
     */
    private lateinit var productDetailsParamsList: ArrayList<BillingFlowParams.ProductDetailsParams>

    /**
     * Receives the outcome of launchBillingFlow and any other purchase updates. Only an OK code
     * with a non-null list is processed; cancelled or failed flows are logged and dropped. Each
     * purchase is handled in its own lifecycleScope coroutine on the IO dispatcher.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, list ->
        AppUtility.debugLog(TAG, " purchase listener called")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                AppUtility.debugLog(
                    TAG,
                    " purchase token ${purchase.purchaseToken} acknowledge ${purchase.isAcknowledged}"
                )
                lifecycleScope.launch(Dispatchers.IO) {
                    handlePurchase(purchase)
                }

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // The billing library requires pending purchase support to be enabled before build,
            // otherwise building the client fails.
            billingClient =
                BillingClient.newBuilder(it).setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed while the fragment lives on.
        initObservers()
    }

    /**
     * Assigned in setPlansAdapter; updatePlanAdapter only runs from this adapter's own tap
     * callback, so it is always initialized by then.
     */
    private lateinit var plansRecyclerViewAdapter: MySubscriptionPlansRecyclerViewAdapter


    /**
     * The pager shows the same list that feeds the plan list, so a pager position is also an index
     * into productDetailsList.
     */
    private fun setBenefitsAdapter(productDetailsList: List<ProductDetails>) {
        val benefitsPagerAdapter = context?.let { BenefitsPagerAdapter(it, productDetailsList) }
        binding.vpBenefits.adapter = benefitsPagerAdapter
        binding.dotsIndicator.setViewPager(binding.vpBenefits)
        binding.vpBenefits.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }



            override fun onPageSelected(position: Int) {
                // Swiping picks the product on that page, which reaches purchaseFlow through the
                // ldSelectedSubscriptionProduct observer.
                viewModel.ldSelectedSubscriptionProduct.postValue(productDetailsList[position])
                discriminatext?.let {
                    // The auto-renew note is shown on pages 0 and 1 only. When both subscriptions
                    // were returned the list is [monthly, annual, in-app], so page 2 hides it.
                    it.visibility = if (position < 2) View.VISIBLE else View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {


            }

        })
    }

    /**
     * Launches the billing screen for the last picked product; it does nothing until both the
     * client and the flow params exist. The purchase outcome arrives in purchasesUpdatedListener,
     * not here.
     */
    private fun initSubscribeButton() {
        activity?.let {
            val currentItem = binding.vpBenefits.currentItem
            if (this::billingClient.isInitialized && this::billingFlowParams.isInitialized) {
                val billingResult =
                    billingClient.launchBillingFlow(it, billingFlowParams)
                AppUtility.debugLog(TAG, " billing result ${billingResult.responseCode}")

            }
        }

    }

    /**
     * The auto-renew note is created lazily by addBuyNow and removed and set to null when the
     * show-details button switches to the benefits view, so the next addBuyNow creates it again.
     */
    private var discriminatext: TextView? = null
    private fun initObservers() {
        // handlePurchase posts the token; any non-empty token sends the purchase to the server
        // through the view model.
        viewModel.purchaseToken.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                viewModel.purchaseSubscription()
            }
        }
        // Each new product list rebuilds the plan list and the pager, and reloads the fixed
        // benefits list from resources.
        viewModel.ldSubscriptionProduct.observe(viewLifecycleOwner) { productDetailsList ->
            setPlansAdapter(productDetailsList)
            setBenefitsAdapter(productDetailsList)
            setBenefitsAdapter()
        }
        // Picking a product only prepares the billing params; the purchase starts from a buy
        // button.
        viewModel.ldSelectedSubscriptionProduct.observe(viewLifecycleOwner) {
            if (it != null) {

                purchaseFlow(it)
            }
        }
        // The profile image refreshes on every change. The billing connection starts only while
        // subscriptionId is still empty, so a later change after a plan has been picked does not
        // reconnect.
        viewModel.activeSubscriptionId.observe(viewLifecycleOwner) {
            updateImage()
            if (it != null && TextUtils.isEmpty(viewModel.subscriptionId.value)) {
                startConnection()
            }
        }
        viewModel.subscriptionId.observe(viewLifecycleOwner) {
            AppUtility.debugLog(viewModel.TAG, " subscription select id $it")
            if (!TextUtils.isEmpty(it)) {
                // The button is restyled 500 ms later. The renew warning is hidden only for the
                // in-app id and shown for every other non-empty id.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.tvBuyNow.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_button_redeem
                        )
                    }
                    context?.let { binding.tvBuyNow.setTextColor(ContextCompat.getColor(it, R.color.black)) }

                    if (it == "pelredor_plan_lifetime_test") {
                        binding.tvRenewWarning.visibility = View.GONE
                    } else {
                        binding.tvRenewWarning.visibility = View.VISIBLE
                    }

                }, 500)
            }
        }
        // API_SUCCESS after the server purchase call restarts the session screen; other statuses
        // are ignored here.
        viewModel.apiStatus.observe(viewLifecycleOwner) {
            when (it) {
                RetrofitBuilder.ApiStatus.API_SUCCESS -> {
                    callActivity()
                }
                else -> {

                }
            }
        }

        // The checks run in order. First, the picked plan equals the active one. Second, the
        // active plan is the in-app id. Third, a plan is active and the in-app id is picked.
        // Otherwise the purchase starts. Example: active "com_pelredor_monthly" with the same id
        // picked shows the first alert, and an empty active id always falls to the last branch.
        binding.tvBuyNow.setOnClickListener {
            val currentActiveId = viewModel.activeSubscriptionId.value
            val currentSubscriptionId = viewModel.subscriptionId.value
            AppUtility.debugLog(TAG, " active id $currentActiveId current id $currentSubscriptionId")
            if (!TextUtils.isEmpty(currentActiveId) && currentActiveId == currentSubscriptionId) {
                context?.let {
                    AppUtility.displayAlertPopup(
                        it,
                        R.string.app_name,
                        getString(R.string.try_to_same_plan_purchase),
                        false,
                        R.string.ok,
                        object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {

                            }

                        })
                }
            } else if (!TextUtils.isEmpty(currentActiveId) && currentActiveId == "pelredor_plan_lifetime_test") {
                context?.let {
                    AppUtility.displayAlertPopup(
                        it,
                        R.string.app_name,
                        getString(R.string.life_time_user_purchase_other_plan_msg),
                        false,
                        R.string.ok,
                        object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {

                            }

                        })
                }

            } else if (!TextUtils.isEmpty(currentActiveId) && currentSubscriptionId == "pelredor_plan_lifetime_test") {
                context?.let {

                    AppUtility.displayAlertPopup(
                        it,
                        R.string.app_name,
                        getString(R.string.other_plan_user_purchase_lifetime_plan_msg),
                        false,
                        R.string.settings,
                        R.string.cancel,
                        object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {
                                // Only the positive button opens the store account page; cancel
                                // just closes the alert.
                                if (event == DialogAction.POSITIVE) {
                                    AppUtility.openPlayStoreAccount(it)
                                }
                            }

                        })
                }
            } else {
                // The nullable equals with ignoreCase returns false for a null device type, so a
                // missing value still lets the purchase start.
                if (!viewModel.activeDeviceType.value.equals("IOS", ignoreCase = true))
                    initSubscribeButton()
            }
        }
    }

    /**
     * Holds the show-details button so its click can remove it from the layout; it is null while
     * the pager-mode button is shown.
     */
    private var btnShowDetail: TextView? = null

    /**
     * Adds a button inflated from item_buy_now, and the auto-renew note if it is missing, to the
     * given layout, then styles and constrains them. A ViewPager anchor means benefits mode: a
     * subscribe button at the pager bottom with the note above it. A RecyclerView anchor means
     * plans mode: the note under the list and a show-details button under the note.
     */
    fun addBuyNow(layout: ConstraintLayout, relativeView: View) {
        val layoutBenefits = layout
        val set = ConstraintSet()

        val inflater = layoutInflater.inflate(R.layout.item_buy_now, null)
        val id = View.generateViewId()
        inflater.id = id
        // The note is created and added only while the field is null, so repeated calls reuse the
        // existing one.
        if (discriminatext == null) {
            discriminatext = TextView(context)

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            // These margins are raw pixels, not density-scaled.
            params.setMargins(100, 0, 100, 0)

            discriminatext?.id = View.generateViewId()
            discriminatext?.text = getString(R.string.auto_renew_msg)

            discriminatext?.setTextColor(ContextCompat.getColor(discriminatext?.context!!, R.color.black))
            discriminatext?.textSize = 14f

            discriminatext?.let {
                CustomBinding.fontName(
                    it,
                    R.font.jost_regular
                )
            }
            // The view is added with default params and then given the match-parent params, which
            // take effect on the next layout pass.
            layoutBenefits.addView(discriminatext)
            discriminatext?.layoutParams = params
        }
        layoutBenefits.addView(inflater)
        // The cast needs the root of item_buy_now to be a TextView, or it throws
        // ClassCastException.
        val tvBuyNow = inflater as TextView

        if (relativeView is ViewPager) {
            // The note is visible only when a plan id is picked and it is not the in-app id.
            // INVISIBLE still keeps its space for the constraints below.
            discriminatext?.visibility = viewModel.subscriptionId.value.let { subscriptionId ->
                if (subscriptionId != null && subscriptionId != "pelredor_plan_lifetime_test") View.VISIBLE else View.INVISIBLE
            }
            btnShowDetail = null
            // In pager mode the button looks active only when there is no active subscription,
            // which matches the click rule further down.
            tvBuyNow.background = tvBuyNow.context?.let {
                ContextCompat.getDrawable(
                    it,
                    if (TextUtils.isEmpty(viewModel.activeSubscriptionId.value))
                        R.drawable.ic_button_black
                    else
                        R.drawable.ic_subs_disable
                )
            }
            tvBuyNow.text = getString(
                R.string.subscribe_now
            )

            tvBuyNow.setTextColor(
                if (TextUtils.isEmpty(viewModel.activeSubscriptionId.value))
                    Color.WHITE else Color.parseColor(
                    "#BFBFBF"
                )
            )

        } else {
            discriminatext?.visibility = viewModel.subscriptionId.value.let { subscriptionId ->
                if (subscriptionId != null && subscriptionId != "pelredor_plan_lifetime_test") View.VISIBLE else View.INVISIBLE
            }
            btnShowDetail = tvBuyNow
            // In plans mode the button looks disabled only when no plan is picked and none is
            // active.
            tvBuyNow.background = tvBuyNow.context?.let {
                ContextCompat.getDrawable(
                    it,
                    if (TextUtils.isEmpty(viewModel.subscriptionId.value) && TextUtils.isEmpty(
                            viewModel.activeSubscriptionId.value
                        )
                    )
                        R.drawable.ic_subs_disable
                    else
                        R.drawable.ic_button_black
                )
            }
            tvBuyNow.text = getString(R.string.show_details)

            tvBuyNow.setTextColor(
                if (TextUtils.isEmpty(viewModel.subscriptionId.value) && TextUtils.isEmpty(
                        viewModel.activeSubscriptionId.value
                    )
                ) Color.parseColor(
                    "#BFBFBF"
                ) else Color.WHITE
            )
        }
        // In pager mode a click starts the purchase only with no active subscription on a non-IOS
        // device. In plans mode, after 200 ms, it shows the benefits, hides the packages, drops
        // the button and note, and rebuilds them anchored to the pager. The pager then moves to
        // currentIndex, or 0 if unset.
        inflater.setOnClickListener {
            if (relativeView is ViewPager) {
                if (TextUtils.isEmpty(viewModel.activeSubscriptionId.value) && !viewModel.activeDeviceType.value.equals("IOS", ignoreCase = true))
                    initSubscribeButton()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.layoutBenefits.visibility = View.VISIBLE
                    binding.layoutPackages.visibility = View.GONE
                    binding.dotsIndicator.visibility = View.VISIBLE
                    layoutBenefits.removeView(btnShowDetail)
                    btnShowDetail = null
                    layoutBenefits.removeView(discriminatext)
                    discriminatext = null
                    addBuyNow(binding.layoutBenefits, binding.vpBenefits)
                    binding.vpBenefits.currentItem = viewModel.currentIndex.value ?: 0
                }, 200)
            }
        }

        // Two clone-and-apply passes are used. The second clone reads the constraints the first
        // pass applied, so the note's placement is kept when the button is placed.
        set.clone(layoutBenefits)
        discriminatext?.let { txt ->
            set.connect(txt.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(txt.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            if (relativeView is RecyclerView) {
                set.connect(
                    txt.id,
                    ConstraintSet.TOP,
                    relativeView.id,
                    ConstraintSet.BOTTOM,
                    60
                )
            } else
                set.connect(txt.id, ConstraintSet.BOTTOM, inflater.id, ConstraintSet.TOP, 60)
        }
        set.applyTo(layoutBenefits)

        set.clone(layoutBenefits)
        set.connect(inflater.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(inflater.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // In plans mode the button hangs 60 px below the note, and in pager mode its bottom sits
        // 60 px above the pager's bottom.
        if (relativeView is RecyclerView) {
            discriminatext?.let { txt ->
                set.connect(inflater.id, ConstraintSet.TOP, txt.id, ConstraintSet.BOTTOM,60)
            }
        } else
            set.connect(inflater.id, ConstraintSet.BOTTOM, relativeView.id, ConstraintSet.BOTTOM,60)
        set.applyTo(layoutBenefits)

    }

    /**
     * The adapter receives the active id, or an empty string when null, plus the active details. A
     * tap highlights the row and posts that product, which ends in purchaseFlow.
     */
    private fun setPlansAdapter(productDetailsList: List<ProductDetails>) {
        plansRecyclerViewAdapter =
            MySubscriptionPlansRecyclerViewAdapter(
                productDetailsList,
                viewModel.activeSubscriptionId.value ?: "",
                viewModel.activeSubscriptionDetails.value
            ) { position ->
                updatePlanAdapter(
                    position,
                    productDetailsList
                )
                viewModel.ldSelectedSubscriptionProduct.postValue(productDetailsList[position])


            }
        binding.rvPlans.apply {
            adapter = plansRecyclerViewAdapter
        }
    }

    /**
     * Benefit rows come from a fixed string array, and their click callback does nothing.
     */
    private fun setBenefitsAdapter() {
        val rvPlansList = resources.getStringArray(R.array.arr_plans_benefits)

        val mySubscriptionBenefitsRecyclerViewAdapter =
            MySubscriptionBenefitsRecyclerViewAdapter(
                rvPlansList
            ) {


            }
        binding.rvBenefits.apply {
            adapter = mySubscriptionBenefitsRecyclerViewAdapter
        }
    }

    /**
     * Stores the index in currentIndex so the show-details click can open the pager on the same
     * plan. It then sets the highlight id and fully rebinds the list.
     */
    private fun updatePlanAdapter(
        position: Int,
        productDetailsList: List<ProductDetails>
    ) {
        viewModel.currentIndex.value = position
        val productId=productDetailsList[position].productId
        plansRecyclerViewAdapter.selectedProductId = productId
        AppUtility.debugLog(TAG, "plan id ${productId}")
        plansRecyclerViewAdapter.notifyDataSetChanged()
        binding.rvPlans.invalidate()
    }

    /**
     * The connection is asynchronous. The product query runs only after an OK setup result, and a
     * disconnect is only logged with no retry.
     */
    private fun startConnection() {
        AppUtility.debugLog(TAG, " startConnection called $billingClient")
        if (billingClient != null) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    AppUtility.debugLog(TAG, "Billing result ${Gson().toJson(billingResult)}")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        AppUtility.debugLog(TAG, " startConnection creaated")
                        displayAvailablePlans()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    AppUtility.debugLog(TAG, " startConnection disconnected")
                }
            })
        }
    }

    private fun displayAvailablePlans() {
        AppUtility.debugLog(TAG, " displayAvailablePlans called")

        // Both subscription ids go in one query; the result list is handed to fetchInAppProducts,
        // which runs the second query.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("com_pelredor_monthly")
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("com_pelredor_annual")
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                )
            ).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            fetchInAppProducts(productDetailsList)
        }
    }

    /**
     * Combines the subscription results with a second query for the in-app id. The monthly id goes
     * first and the annual id second, then every in-app result. With all three found, the list is
     * [monthly, annual, in-app]. postValue is used because the callback may not run on the main
     * thread.
     */
    private fun fetchInAppProducts(productDetailsList: List<ProductDetails> ){
        val queryInAppProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId("pelredor_plan_lifetime_test")
                    .setProductType(BillingClient.ProductType.INAPP).build(),
            )
        ).build()
        billingClient.queryProductDetailsAsync(queryInAppProductDetailsParams) { billingResult2, inAppProductList   ->


            AppUtility.debugLog(TAG," in app product details ${inAppProductList.size} ${Gson().toJson(inAppProductList)}")

            // Monthly plan first, annual plan second, then all in-app products
            val newProductList = mutableListOf<ProductDetails>()

            val subProduct1 = productDetailsList.firstOrNull { it.productId == "com_pelredor_monthly" }
            subProduct1?.let { newProductList.add(index = 0, element = it) }
            val subProduct2 = productDetailsList.firstOrNull { it.productId == "com_pelredor_annual" }
            subProduct2?.let { newProductList.add(index = 1, element = it) }

            newProductList.addAll(inAppProductList)

            viewModel.ldSubscriptionProduct.postValue(newProductList)

        }

    }

    /**
     * For a subscription, every non-null offer overwrites the token, so the last offer in the list
     * is the one purchased. In-app products get no offer token.
     */
    private fun purchaseFlow(productDetails: ProductDetails) {
        AppUtility.debugLog(TAG, " purchase flow called ")
            AppUtility.debugLog(TAG, " purchase flow called inside activity scope")
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

                if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    val subscriptionDetails = productDetails.subscriptionOfferDetails

                    if (subscriptionDetails != null) {
                        for (subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails? in subscriptionDetails) {
                            if (subscriptionOfferDetails != null) {
                                builder.setOfferToken(subscriptionOfferDetails.offerToken)
                            }
                        }
                    }
                }
                try {
                    // Posting the id here drives the button restyle and warning in the
                    // subscriptionId observer, and also stops startConnection from running again.
                    viewModel.subscriptionId.postValue(productDetails.productId)
                    val list = ArrayList<BillingFlowParams.ProductDetailsParams>()
                    list.add(builder.build())
                    this.productDetailsParamsList = list
                    billingFlowParams =  BillingFlowParams
                        .newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

    }

    /**
     * Posts the token first, so the server call starts from the observer. Then the purchase is
     * consumed, and it is acknowledged only if not acknowledged yet. The consume result is not
     * read, and the acknowledge result is only logged.
     */
    suspend fun handlePurchase(purchase: Purchase) {

        AppUtility.debugLog(TAG, " subscription purchase ${Gson().toJson(purchase)}")
        viewModel.purchaseToken.postValue(purchase.purchaseToken)
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
                    AppUtility.debugLog(
                        TAG,
                        " subscription acknoledge purchase ${Gson().toJson(billingResult)}"
                    )
                }
            }
        }

    }

    fun onBackPress() {
        // Pops this screen using the nav controller found from the plans layout.
        Navigation.findNavController(binding.layoutPlans).popBackStack()
    }

    fun callActivity() {

        val intent = Intent(context, SessionActivity::class.java)
        // Clearing the task makes SessionActivity the only activity left, and finish then ends
        // this activity too.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }
    /**
     * Loads the stored user image URL, or the default drawable when it is empty, as a circle with
     * a 60000 ms timeout. It then sets the photo background and crown from the repository's
     * subscription state.
     */
    fun updateImage() {
        context?.apply {
            val strImgUrl = viewModel.appSharedPreferences.getStringValue(
                AppSharedPreferences.USER_IMAGE,
                ""
            )
            if (!TextUtils.isEmpty(strImgUrl)) {

                strImgUrl?.let {
                    Glide.with(this@SubscriptionPlansFragment).load(it).circleCrop()
                        .timeout(60000).into(binding.ivUserPhoto)
                }
            } else {

                Glide.with(this@SubscriptionPlansFragment).load(R.drawable.ic_user_default).circleCrop()
                    .into(binding.ivUserPhoto)
            }

            val userSubscribe = viewModel.apiRepository.isUserSubscribe()
            // TRIAL and COMPENSATION_DAYS both count as trial: a black background and the plain
            // crown.
            val isUserTrial =
                viewModel.apiRepository.subscriptionType() == "TRIAL" || viewModel.apiRepository.subscriptionType() == "COMPENSATION_DAYS"
            // Only a subscribed user who is not on trial gets the pre background; every other case
            // gets black.
            binding.ivUserPhoto.setBackgroundResource(
                if (userSubscribe) {
                    if (!isUserTrial) {
                        R.drawable.user_bg_profile_pre
                    } else {
                        R.drawable.user_bg_profile_black
                    }

                } else {
                    R.drawable.user_bg_profile_black
                }
            )

            // Resource 0 leaves the status image empty for an unsubscribed user; a trial user gets
            // the plain crown and a paid user the pre crown.
            binding.ivSubStatus.setImageResource(
                if (!userSubscribe) {
                    0
                } else if (isUserTrial) {
                    R.drawable.ic_crown_profile
                } else {
                    R.drawable.ic_crown_profile_pre

                }
            )
        }
    }
}
