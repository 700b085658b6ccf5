/*
 * Shows Session rows in a RecyclerView through data binding and reports taps on a row's controls
 * to the caller's onClick callback, with the session, its position and an EventClick. The adapter
 * owns the session list and a list of locally stored session ids. Callers fill these with
 * addSessionList, addMoreSessionListItems and setLocalSessionIds, and change single fields through
 * the update methods, which trigger their own redraws. Every bind reads the adapter's current
 * appFreeModeId, myPlanLogID, subscription flags and source screen, so changes to those take
 * effect when a row is next bound. The row whose description panel was last toggled is tracked in
 * descPosition so that clearDesc can close it.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.databinding.ItemSessionBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppFreeMode
import com.pelredor.myoliftqt.ui.session.ui.SessionScreen
import com.pelredor.myoliftqt.ui.utils.AppUtility

/**
 * layoutId is the data-binding layout for every session row and also serves as its view type;
 * appFreeModeId and myPlanLogID are copied into each row's binding.
 */
class SessionRVAdapter(
    private val layoutId: Int,
    private val comingFrom: SessionScreen,
    private var appFreeModeId: Long,
    private var myPlanLogID: Long,
    var isUserSubscribe: Boolean,
    var subscriptionType: String?,
    private val onClick: (Session, Int, EventClick) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = SessionRVAdapter::class.java.name

    private val arrayList: ArrayList<Session> = ArrayList()
    /**
     * Ids of sessions already stored on the device; a row whose sessionId is listed here ignores
     * download taps.
     */
    private val localList: ArrayList<Long> = ArrayList()

    init {
        AppUtility.debugLog(TAG, " my plan id " + myPlanLogID)
        AppUtility.debugLog(TAG, " subscription type " + subscriptionType)
    }

    /**
     * Every session row uses the same layout, so position is ignored.
     */
    private fun getLayoutForPosition(position: Int): Int = layoutId

    private fun getObjForPosition(position: Int): Session = arrayList[position]

    /**
     * View type that inflates layout_footer instead of the session binding.
     */
    private val TYPE_FOOTER = 1
    private val TYPE_PROGRESS = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val layoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_footer, parent, false)

            return FooterViewHolder(layoutView)
        }
        // Any other view type is the layout id returned by getItemViewType, so it goes straight to
        // the inflater as the layout resource.
        val binding: ItemSessionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Session rows get their data bound; the footer only has its text cleared.
        if (holder is ViewHolder) {
            val data = getObjForPosition(position)
            (holder as ViewHolder).bind(data)
        } else if (holder is FooterViewHolder) {
            with(holder as FooterViewHolder) {
                footerText.text = ""
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == arrayList.size) {
            return TYPE_FOOTER
        } else {
            return getLayoutForPosition(position)
        }
    }

    private class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var footerText: TextView = view.findViewById<View>(R.id.footer_text) as TextView
    }


    /**
     * Replaces the whole list; a null argument leaves it empty.
     */
    fun addSessionList(sessionList: List<Session>?) {
        AppUtility.debugLog(TAG, "addSessionList ${sessionList?.size} ")
        arrayList.clear()
        sessionList?.let { arrayList.addAll(it) }

    }

    /**
     * Appends only sessions whose sessionId is not yet present, including items added earlier in
     * the same call; for example, existing ids 1,2 plus incoming 2,3,3 gives 1,2,3.
     */
    fun addMoreSessionListItems(sessionList: List<Session>?) {
        AppUtility.debugLog(TAG, "addMoreSessionListItems ${sessionList?.size} ")
        sessionList?.let {
            for (item in it) {
                val contain = arrayList.any { oldItem -> oldItem.sessionId == item.sessionId }
                if (!contain) {
                    arrayList.add(item)
                }
            }
        }
    }

    /**
     * A null argument clears the ids, so download taps then pass on every row.
     */
    fun setLocalSessionIds(sessionIds: List<Long>?) {
        localList.clear()
        sessionIds?.let {
            AppUtility.debugLog(TAG, " session id $sessionIds")
            localList.addAll(it)
        }
    }

    /**
     * A nonzero id marks the first session with that sessionId as enabled; zero finds the first
     * enabled session and marks it disabled. Only the list objects change, because this method
     * triggers no redraw.
     */
    fun setAppFreeModeId(id: Long) {
        AppUtility.debugLog(TAG, " app freemode id" + id)
        appFreeModeId = id
        if (appFreeModeId != 0L) {
            val freeModeSession = arrayList.firstOrNull { it.sessionId == appFreeModeId }
            freeModeSession?.appFreeMode = AppFreeMode.ENABLE.status
        } else {
            val freeModeSession =
                arrayList.firstOrNull { it.appFreeMode == AppFreeMode.ENABLE.status }
            freeModeSession?.appFreeMode = AppFreeMode.DISABLE.status
        }
    }

    /**
     * Adapter position of the row whose info or close button was last tapped, or -1 before any
     * such tap.
     */
    private var descPosition = -1

    /**
     * function for avoid the multiple description open.
     * @param recyclerView attached to the recyclerView
     */
    fun clearDesc(recyclerView: RecyclerView) {
        if (descPosition != -1) {
            // The holder is null when the row is off screen, so only a visible binding is flipped;
            // notifyItemChanged rebinds the row either way.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(descPosition)
            val mWith = viewHolder as? ViewHolder
            mWith?.itemSessionBinding?.isDisplayDescription = false
            notifyItemChanged(descPosition)
        }
    }

    fun updateItem(downloadEvent: DownloadEvent, index: Int?) {
        // A null index does nothing; an index outside the list throws.
        if (index != null) {
            arrayList[index].downloadType = downloadEvent
            notifyItemChanged(index)
        }
    }

    fun updateAppFreeModeSession(name: String) {
        // Renames whichever session sits at position 0; an empty list is left alone.
        if (arrayList.size > 0) {
            arrayList[0].sessionName = name
            notifyItemChanged(0)
        }
    }

    fun updateCustomSession(name: String) {
        AppUtility.debugLog(TAG, " update custom session name $name + ${arrayList.size}")
        if (arrayList.size > 0) {
            // Only the first CUSTOM session is renamed, and the list redraws only when one is
            // found.
            val session =
                arrayList.firstOrNull { it.sessionType == CustomSession.SessionType.CUSTOM }
            session?.let {
                it.sessionName = name
                notifyDataSetChanged()
            }
        }
    }

    fun updateAllItems(downloadEvent: DownloadEvent) {
        // Sessions already at Downloaded_ALL keep that state; every other session takes the new
        // event, and map is used only for this side effect.
        arrayList.filter { it.downloadType != DownloadEvent.Downloaded_ALL }.map {
            it.downloadType = downloadEvent
        }
        notifyDataSetChanged()
    }

    fun updateMyPlanLogId(logID: Long) {
        // Every row binds myPlanId, so all rows are redrawn.
        myPlanLogID = logID
        notifyDataSetChanged()
    }

    /**
     * An inner class, so its click handlers read the adapter's arrayList, localList and
     * descPosition directly.
     */
    inner class ViewHolder(
        val itemSessionBinding: ItemSessionBinding,
        val onClick: (Session, Int, EventClick) -> Unit
    ) : RecyclerView.ViewHolder(itemSessionBinding.root) {
        fun bind(obj: Session) {
            // Sessions other than PREDEFINE get 30 px of bottom padding; the else branch resets it
            // because holders are reused.
            if (obj.sessionType != CustomSession.SessionType.PREDEFINE) {
                itemSessionBinding.layoutSession.setPadding(0, 0, 0, 30)
            } else {
                itemSessionBinding.layoutSession.setPadding(0, 0, 0, 0)
            }
            itemSessionBinding.session = obj
            itemSessionBinding.appFreeSessionId = appFreeModeId
            itemSessionBinding.subscriptionType = subscriptionType
            // App-free-mode sessions are always bound as subscribed and as coming from MY_PLAN,
            // whatever the adapter's settings.
            if (obj.sessionType != CustomSession.SessionType.APP_FREE_MODE) {
                itemSessionBinding.isSubscribe = isUserSubscribe
                itemSessionBinding.comingFrom = comingFrom
            } else {
                itemSessionBinding.isSubscribe = true
                itemSessionBinding.comingFrom = SessionScreen.MY_PLAN
            }
            itemSessionBinding.myPlanId = myPlanLogID
            // The position is captured at bind time, and the handlers below look up the session in
            // arrayList by this index rather than using obj.
            val pos = absoluteAdapterPosition
            AppUtility.debugLog(
                TAG,
                " pos ${pos} download ${obj.downloadType}myPlanLogID ${myPlanLogID}"
            )
            // Lets a long description scroll inside its TextView.
            itemSessionBinding?.tvSessionDesc!!.movementMethod =
                ScrollingMovementMethod()

            itemSessionBinding.btnPlay.setOnClickListener {
                onClick(arrayList[pos], pos, EventClick.PLAY)
            }
            itemSessionBinding.ivDefault.setOnClickListener {
                onClick(arrayList[pos], pos, EventClick.PLAY)
            }

            itemSessionBinding.tvSessionTitle.setOnClickListener {
                onClick(arrayList[pos], pos, EventClick.PLAY)
            }

            // Only sessions not already stored locally can be downloaded
            itemSessionBinding.ivDownload.setOnClickListener {
                // localList is checked when the button is tapped, not when the row is bound, so a
                // later setLocalSessionIds applies to rows that are already bound.
                if (!localList.contains(obj.sessionId)) {
                    onClick(arrayList[pos], pos, EventClick.DOWNLOAD)
                }
            }

            itemSessionBinding.ivAppFreeMode.setOnClickListener {
                onClick(arrayList[pos], pos, EventClick.APP_FREE_MODE)
            }

            itemSessionBinding.btnInfo.setOnClickListener {
                // Recording the position lets clearDesc close this panel later.
                descPosition = pos
                itemSessionBinding.isDisplayDescription = true
            }
            itemSessionBinding.ivClose.setOnClickListener {
                descPosition = pos
                itemSessionBinding.isDisplayDescription = false
            }

            var imageUrl: String? = null
            // A nonempty local image path takes precedence over the remote URL.
            imageUrl = if (!TextUtils.isEmpty(arrayList[pos].imageLocalPath)) {
                arrayList[pos].imageLocalPath
            } else {
                arrayList[pos].imageUrl
            }
            // Crops the image and rounds its corners with a 50 px radius; ic_def_session is shown
            // if loading fails.
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(50))
            Glide.with(itemSessionBinding.ivDefault.context).load(imageUrl)
                .centerCrop().apply(options)
                .error(R.mipmap.ic_def_session).into(itemSessionBinding.ivDefault)
            // Applies the binding variables now, so the row draws with this session's data instead
            // of waiting for a later frame.
            itemSessionBinding.executePendingBindings()

        }
    }
}
