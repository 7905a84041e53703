/*
 * Screen for writing a community post: text, up to nine images, chosen topic tags and an anonymous
 * toggle, with publishing handed to EditPostRepository.publishPost. initData wires the views and
 * loads up to ten hot topics on an IO coroutine. It then restores a saved MMKV draft and clears
 * it, or else applies the topic and image passed through start. A publish tap runs at once, or on
 * a first edit waits in pendingAction until a GuidelinesAgreedEvent, which may start Google
 * sign-in ending in signInWithGoogle. Backing out with text offers to save a draft, and onDestroy
 * may delete the passed-in image.
 */
package com.health.luna.business.posts.ui.editpost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.posts.EditPostRepository
import com.health.luna.business.posts.ui.topic.TopicListActivity
import com.health.luna.databinding.ActivityEditPostsBinding
import com.health.luna.model.MyGoal
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.CommonTipDialog
import com.health.luna.ui.viewmodel.MeViewModel
import com.tencent.mmkv.MMKV
import posts.EditPostsGuidelineSpan
import posts.KeyboardVisibilityListener
import posts.PostInputWatcher
import posts.TopicAdapterItemClickListener
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import json.GsonProvider

import event.GuidelinesAgreedEvent
import app.event.PostTagEvent
import app.time.TimeUtils
import app.ui.metrics.DisplayUtils
import app.vast.VastTrackingHelper
import scope.ApplicationScope
import click.bindClick as setOnSingleClickListener
import files.FileUtils
import ui.pager.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class EditPostsActivity : BaseActivity<MeViewModel>() {
    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_POST_TAG = "postTag"
        private const val EXTRA_IMG_PATH = "imgPath"
        /**
         * Opens the editor. The topic and image path are put as extras only when non-null, so
         * initData reads null for any that were left out.
         */
        fun start(
            context: Context,
            source: String,
            postTag: PostTag? = null,
            imgPath: String? = null
        ) {
            Intent(context, EditPostsActivity::class.java).let {
                it.putExtra(EXTRA_SOURCE, source)
                postTag?.let { topic -> it.putExtra(EXTRA_POST_TAG, topic) }
                imgPath?.let { path -> it.putExtra(EXTRA_IMG_PATH, path) }
                context.startActivity(it)
            }
        }
    }

    private lateinit var binding: ActivityEditPostsBinding

    private var postTag: PostTag? = null
    private var imgPath: String? = null

    /**
     * Cap on chosen images. The add tile takes a slot only while fewer than this many images are
     * in the list, so a full list shows 9 images and no add tile.
     */
    private val maxImageCount = 9
    /**
     * Adapter position whose gallery pick is in progress, or -1 for none. The image click listener
     * ignores taps on this position until galleryLauncher resets it.
     */
    private var selectedIndex = -1

    override fun getLayoutView(): View {
        binding = ActivityEditPostsBinding.inflate(layoutInflater)
        return binding.root
    }

    private var anonymous = false

    /**
     * Appends the topic returned in the result to the selected topics unless an equal PostTag is
     * already there. The cast expects the result extra to hold a PostTag.
     */
    private val topicLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val selected =
                result.data?.getSerializableExtra(TopicListActivity.EXTRA_RESULT) as PostTag
            if (!selectTopicAdapter.data.contains(selected)) {
                selectTopicAdapter.data.add(selected)
                selectTopicAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Puts the images picked in the gallery after the ones already chosen, up to maxImageCount;
     * the add tile stays first while there is room for more.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        selectedIndex = -1
        // A cancelled pick still gets here after selectedIndex was cleared, so the add tile can be
        // tapped again.
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val picked = result.data?.getParcelableArrayListExtra<LocalMedia>(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION
        ).orEmpty().map { it.availablePath }
        // Images already chosen come first and the picks follow, cut to 9. With 7 chosen and 4
        // picked, the last 2 picks are dropped and no add tile is added. With 2 chosen and 1
        // picked, the list becomes the add tile plus 3 images, 4 entries.
        val images = (imgAdapter.getSelectedImages() + picked).take(maxImageCount)
        val entities = images.map { ImgEntity(isAdd = false, imgPath = it) }.toMutableList()
        if (entities.size < maxImageCount) entities.add(0, ImgEntity(isAdd = true, imgPath = null))
        imgAdapter.setList(entities)
    }

    /**
     * Set in initData from the local adapter built there. The gallery result, the publish task and
     * onBackPressed all read it, so they depend on initData having run first.
     */
    lateinit var imgAdapter: ImgAdapter

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("UGC_Post_Show")
        val source = intent.getStringExtra(EXTRA_SOURCE)

        postTag = intent.getSerializableExtra(EXTRA_POST_TAG) as PostTag?
        imgPath = intent.getStringExtra(EXTRA_IMG_PATH)

        DensityUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c1_1)
        )
        // Builds the reminder text with the guidelines phrase both clickable and colored.
        binding.communityGuidelines.run {
            try {
                val content =
                    String.format(
                        (CustomApp.getContextWrapper() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Community_Guidelines_Remind),
                        (CustomApp.getContextWrapper() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Community_guidelines)
                    )
                //Community Guidelines
                val guideline = (CustomApp.getContextWrapper() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Community_guidelines)
                val spannableString = SpannableString(content)

                // The phrase is found without regard to case, using the default locale. With the
                // phrase at index 30 and 20 chars long, both spans cover 30 to 50. If the phrase
                // is missing, start is -1 and setSpan throws, so the catch shows the plain
                // reminder with no link.
                val start = content.lowercase(Locale.getDefault())
                    .indexOf(guideline.lowercase(Locale.getDefault()))
                val end = start + guideline.length

                spannableString.setSpan(
                    EditPostsGuidelineSpan(this@EditPostsActivity),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textColor =
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c7_4)
                val foregroundColorSpan = ForegroundColorSpan(textColor)
                spannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
                // Without this movement method the TextView does not pass taps on to clickable
                // spans in its text.
                movementMethod = LinkMovementMethod.getInstance()
            } catch (e: Exception) {
                text = (CustomApp.getContextWrapper() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Community_Guidelines_Remind)
            }
        }
        refreshAnonymousIcon()
        // Hot tags are fetched off the main thread and cut to the first ten, so 14 tags keep
        // indices 0 to 9. A null or empty result leaves topicAdapter untouched. Because
        // topicAdapter is lazy, the topics list then never gets its adapter or layout manager.
        lifecycleScope.launch(Dispatchers.IO) {
            val topics = com.health.luna.business.posts.EditPostRepository.getHotTag()
            val showTopics = if (topics.isNullOrEmpty() || topics.size <= 10) {
                topics
            } else {
                topics.subList(0, 10)
            }
            withContext(Dispatchers.Main) {
                if (!showTopics.isNullOrEmpty()) {
                    topicAdapter.setList(showTopics.toMutableList())
                }
            }
        }
        // Three-column grid with 6dp spacing. The field imgAdapter is assigned only after this
        // listener is attached.
        val imgAdapter = ImgAdapter()
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.selectImages.layoutManager = gridLayoutManager
        binding.selectImages.adapter = imgAdapter
        val itemDecoration = GridSpacingItemDecoration(DisplayUtils.contextDpToPx(this, 6))
        binding.selectImages.addItemDecoration(itemDecoration)
        // Only the image view is a registered child click, and only the add tile reacts to it. The
        // gallery choice records the tapped position before launching the picker, which blocks a
        // second launch from the same tile.
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == selectedIndex) return@setOnItemChildClickListener
            if (imgAdapter.getItem(position).isAdd) {
                selectedIndex = -1
                TakePhotoOrGalleryDialog(
                    onGallery = {
                        selectedIndex = position
                        galleryLauncher.launch(Intent(this@EditPostsActivity, PictureSelectorSupporterActivity::class.java))
                    },
                    onTakePhoto = {

                    }
                ).showSafely(supportFragmentManager)
            }
        }
        this.imgAdapter = imgAdapter
        // The editor starts with just the add tile. A draft or a passed-in image below may replace
        // or extend this list.
        val defaultImgs = ArrayList<ImgEntity>()
        defaultImgs.add(ImgEntity(isAdd = true, imgPath = null))
        this.imgAdapter.setList(defaultImgs)
        val watcher = PostInputWatcher(binding)
        binding.input.addTextChangedListener(watcher)
        // TopicListActivity is started here without a result callback.
        binding.showAllTopic.setOnSingleClickListener {
            val intent = Intent(this, TopicListActivity::class.java)
            intent.putExtra("source", "editPost")
            startActivity(intent)
        }
        // The toast appears only the first time anonymity is switched on in this activity
        // instance. Switching it off never shows it.
        binding.anonymous.setOnSingleClickListener {
            EventReport.reportEventSimple("UGC_Post_Anonymous_Click")
            anonymous = !anonymous
            if (anonymous && !anonymousToastShown) {
                anonymousToastShown = true
                ToastUtils.showShort(getString(R.string.App_Community_Anonymous_Toast))
            }
            refreshAnonymousIcon()
        }
        binding.publish.setOnSingleClickListener {
            // This flag also marks that publish was tapped (or a draft kept the image): onDestroy
            // deletes the passed-in image file only while it is still false.
            keyboardHidden = true
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    (currentFocus ?: View(this)).windowToken,
                    0
                )
            // The lambda reads the text, images, anonymity and tags when it runs, not when publish
            // is tapped. A run delayed by the guidelines dialog or sign-in therefore sends the
            // values current at that time. Anonymity is sent as 1 or 0, and imgPath is passed
            // along.
            val task: () -> Unit = {
                val input = binding.input.text.toString().trim()
                val selectImgs = imgAdapter.getSelectedImages()
                val isAnonymous = if (anonymous) 1 else 0
                val tags = selectTopicAdapter.data
                com.health.luna.business.posts.EditPostRepository.publishPost(
                    this,
                    input,
                    selectImgs,
                    isAnonymous,
                    tags,
                    TimeUtils.currentTimeMillis(),
                    imgPath
                )
            }
            // Clearing first drops any task left from an earlier tap, so only the latest tap can
            // be waiting.
            pendingAction = null
            var firstEdit = true
            try {
                // A missing key and a failed MMKV read both count as a first edit, so the
                // guidelines dialog is shown in either case.
                firstEdit = MMKV.defaultMMKV().decodeBool("key_first_edit_post", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (firstEdit) {
                // On a first edit the task is not run here. It stays in pendingAction until a
                // GuidelinesAgreedEvent (the guidelines dialog agreed) reaches the observer in createObserver.
                pendingAction = task
                CommunityGuidelinesDialog {

                }.showSafely(supportFragmentManager)
            } else {
                task.invoke()
            }
        }
        binding.cancel.setOnSingleClickListener {
            EventReport.reportEventSimple("UGC_Post_Cancel_Click")
            onBackPressed()
        }
        // Keyboard show and hide are followed through global layout changes of the content view.
        val contentView = window.decorView.findViewById<View>(android.R.id.content)
        val keyboardLayoutListener = KeyboardVisibilityListener(contentView, this, binding)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        // The hint follows the stored goal: tracking a period uses Hint1, preparing for pregnancy
        // uses Hint2, and any other goal uses Hint3.
        val myGoal = BusinessRepository.getGoal().goal
        binding.input.apply {
            when (myGoal) {
                MyGoal.TRACKING_PERIOD.goal -> {
                    hint = getString(R.string.App_Edit_Posts_Input_Hint1)
                }

                MyGoal.PREPARE_PREGNANCY.goal -> {
                    hint = getString(R.string.App_Edit_Posts_Input_Hint2)
                }

                else -> {
                    hint = getString(R.string.App_Edit_Posts_Input_Hint3)
                }
            }
        }
        // A missing key, an empty string, a failed read and a JSON parse error all give null and
        // are treated as having no draft.
        val draft = try {
            val jsonString = try {
                MMKV.defaultMMKV().decodeString("key_last_save_post_draft")
                    ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (jsonString.isNullOrEmpty()) {
                null
            } else {
                GsonProvider.getGson()
                    .fromJson(jsonString, com.health.luna.business.posts.EditPostRepository.PostDraft::class.java)
            }
        } catch (e: Exception) {
            null
        }
        // A draft takes priority over the extras. postTag and imgPath are applied only when no
        // draft was found.
        if (draft != null) {
            binding.input.setText(draft.content)
            anonymous = draft.isAnonymous == 1
            refreshAnonymousIcon()
            val selectedImages = draft.images
            if (!selectedImages.isNullOrEmpty()) {
                val imgEntities = ArrayList<ImgEntity>()
                selectedImages.forEach {
                    imgEntities.add(ImgEntity(isAdd = false, imgPath = it))
                }
                // A draft with 4 images gives the add tile plus 4 images, 5 entries. With 9 images
                // no add tile is added.
                if (selectedImages.size < maxImageCount) {
                    imgEntities.add(0, ImgEntity(isAdd = true, imgPath = null))
                }
                imgAdapter.setList(imgEntities)
            }
            draft.tags?.let {
                if (it.isNotEmpty()) {
                    selectTopicAdapter.setList(it.toMutableList())
                }
            }
            // Writing an empty string makes the draft one-shot. The next open starts fresh unless
            // a new draft is saved.
            try {
                MMKV.defaultMMKV().encode("key_last_save_post_draft", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The passed image is appended after the default add tile, and only if the file
            // exists, giving the list [add tile, image].
            postTag?.let { selectTopicAdapter.setList(ArrayList<PostTag>().apply { add(it) }) }
            if (!imgPath.isNullOrEmpty()) {
                if (File(imgPath!!).exists()) {
                    imgAdapter.data.add(ImgEntity(isAdd = false, imgPath = imgPath))
                    imgAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.input.requestFocus()
    }

    /**
     * Receives the Google sign-in started by loginObserver. On success the account fields go to
     * signInWithGoogle on an IO coroutine. On ApiException a failure toast shows and pendingAction
     * is not run from here.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = task.getResult(ApiException::class.java)
            lifecycleScope.launch(Dispatchers.IO) {
                signInWithGoogle(
                    account.idToken,
                    account.id,
                    account.displayName,
                    account.email,
                    account.photoUrl.toString()
                )
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.Login_Fail)
        }
    }

    /**
     * isAdd marks the add tile, whose imgPath is null. Equality as a data class compares both
     * fields, so two entries with the same path are equal, and data.remove drops the first match.
     */
    data class ImgEntity(val isAdd: Boolean, val imgPath: String?)

    inner class ImgAdapter :
        BaseQuickAdapter<ImgEntity, BaseViewHolder>(R.layout.item_edit_post_img) {
        init {
            addChildClickViewIds(R.id.iv_img)
        }

        /**
         * Paths of the image entries in list order, skipping the add tile and null paths. Both
         * publishing and draft saving use this list.
         */
        fun getSelectedImages(): ArrayList<String> {
            val selectedImages = ArrayList<String>()
            data.forEach {
                if (!it.isAdd) {
                    it.imgPath?.let { selectedImages.add(it) }
                }
            }
            return selectedImages
        }

        /**
         * The add tile loads the bundled drawable and images load from their path. The delete
         * button is hidden on the add tile.
         */
        override fun convert(holder: BaseViewHolder, item: ImgEntity) {
            val imgView = holder.getView<ShapeableImageView>(R.id.iv_img)
            if (item.isAdd) {
                Glide
                    .with(holder.itemView.context)
                    .load(R.drawable.svg_edit_posts_add_img)
                    .into(imgView)
            } else {
                Glide
                    .with(holder.itemView.context)
                    .load(item.imgPath)
                    .into(imgView)
            }
            val deleteImgView = holder.getView<ImageView>(R.id.iv_delete)
            deleteImgView.visibility = if (item.isAdd) View.GONE else View.VISIBLE
            // Removal goes by equality, not by position. With a full list of 9 images, deleting
            // one leaves 8 images and puts the add tile back at index 0.
            deleteImgView.setOnSingleClickListener {
                data.remove(item)
                if (data.none { entity -> entity.isAdd }) {
                    data.add(0, ImgEntity(isAdd = true, imgPath = null))
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Only non-empty trimmed text brings up the save dialog. With blank text, any chosen images
     * and tags are dropped and the screen finishes after the ad.
     */
    override fun onBackPressed() {
        val input = binding.input.text.toString().trim()
        if (input.isNotEmpty()) {
            CommonTipDialog.Builder(R.string.App_Toast4, R.string.App_Save_As_Draft)
                .apply {
                    setConfirmButton(R.string.App_Save) {
                        val selectImgs = imgAdapter.getSelectedImages()
                        // If the draft keeps the passed-in image, setting this flag stops
                        // onDestroy from deleting the file the draft points to.
                        imgPath?.let { if (selectImgs.contains(it)) keyboardHidden = true }
                        val isAnonymous = if (anonymous) 1 else 0
                        val tags = selectTopicAdapter.data
                        val postDraft =
                            com.health.luna.business.posts.EditPostRepository.PostDraft(
                                content = input,
                                images = selectImgs,
                                isAnonymous = isAnonymous,
                                tags = tags
                            )
                        // Stored as JSON under the same key that initData reads and then clears.
                        val content = GsonProvider.getGson().toJson(postDraft)
                        try {
                            MMKV.defaultMMKV()
                                .encode("key_last_save_post_draft", content)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        showAd("UGC_Posts_Edit_Back") {
                            finish()
                        }
                    }
                    setCloseButton(R.string.App_Cancel, null)
                    // The cancel button has no action of its own. This dismiss listener also shows
                    // the ad and then finishes.
                    dismissListener = {
                        showAd("UGC_Posts_Edit_Back") {
                            finish()
                        }
                    }
                }
                .build()
                .show(supportFragmentManager, CommonTipDialog::class.simpleName)
            return
        }
        showAd("UGC_Posts_Edit_Back") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The passed-in image file is deleted only when publish was never tapped and no saved
        // draft keeps it. ApplicationScope lets the delete finish after the activity is gone.
        if (!imgPath.isNullOrEmpty() && File(imgPath!!).exists() && !keyboardHidden) {
            ApplicationScope.launch {
                FileUtils.deleteFile(imgPath)
            }
        }
    }

    /**
     * Holds the publish task from the tap until loginObserver or signInWithGoogle runs it. It is
     * not private because signInWithGoogle reads it.
     */
    var pendingAction: (() -> Unit)? = null
    private var keyboardHidden = false
    /**
     * Kept per activity instance, so a new editor shows the anonymous toast again.
     */
    var anonymousToastShown: Boolean = false

    /**
     * Two subscriptions on the application-scope event bus, each keyed by its event's class name.
     * Both are bound to this activity's lifecycle with state CREATED and delivered on
     * Main.immediate.
     */
    override fun createObserver() {
        super.createObserver()
        // An incoming tag goes to the front of the selected topics unless an equal tag is already
        // there, while the topic result launcher appends at the end.
        val postTagObserver: (PostTagEvent) -> Unit = {
            if (!selectTopicAdapter.data.contains(it.tag)) {
                selectTopicAdapter.data.add(0, it.tag)
                selectTopicAdapter.notifyDataSetChanged()
            }
        }
        val state = Lifecycle.State.CREATED
        val postTagBus =
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        postTagBus.observeEvent(
            this,
            PostTagEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false,
            postTagObserver
        )
        // Does nothing when no task is waiting. When logged in, or when the network is down, the
        // task runs at once without sign-in. When online and logged out, it starts Google sign-in
        // asking for an ID token and email, and signInLauncher continues from there.
        val loginObserver: (GuidelinesAgreedEvent) -> Unit = {
            if (pendingAction != null) {
                if (UserControl.isLogin()) {
                    pendingAction?.invoke()
                } else {
                    if (!VastTrackingHelper.isNetworkAvailable(this)) {
                        pendingAction?.invoke()
                    } else {
                        val gsOptions = GoogleSignInOptions.Builder(
                            GoogleSignInOptions.DEFAULT_SIGN_IN
                        )
                            .requestIdToken(getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build()
                        val client = GoogleSignIn.getClient(this, gsOptions)
                        val signInIntent = client.signInIntent
                        signInLauncher.launch(signInIntent)
                    }
                }
            }
        }
        val loginBus =
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        loginBus.observeEvent(
            this,
            GuidelinesAgreedEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false,
            loginObserver
        )
    }

    /**
     * The first access attaches a horizontal layout manager and this adapter to the topics list.
     * That access happens only when hot topics arrive.
     */
    private val topicAdapter by lazy {
        TopicAdapter().apply {
            val layoutManager = LinearLayoutManager(
                this@EditPostsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.topics.layoutManager = layoutManager
            binding.topics.adapter = this
            setOnItemChildClickListener(TopicAdapterItemClickListener(this@EditPostsActivity, this))
        }
    }

    /**
     * Only tv_content is reported as a child click. The text shown comes from convertTopicStr.
     */
    inner class TopicAdapter :
        BaseQuickAdapter<PostTag, BaseViewHolder>(R.layout.item_edit_post_topic) {
        init {
            addChildClickViewIds(R.id.tv_content)
        }

        override fun convert(holder: BaseViewHolder, item: PostTag) {
            holder.setText(
                R.id.tv_content,
                item.convertTopicStr()
            )
        }
    }

    /**
     * Topics laid out in wrapping rows, aligned to the start. The first access, from a draft, an
     * extra, an event, publish or back, is what binds it to selectTopics.
     */
    val selectTopicAdapter by lazy {
        SelectTopicAdapter().apply {
            val maxFlexboxLayoutManager = FlexboxLayoutManager(this@EditPostsActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }
            binding.selectTopics.adapter = this
            binding.selectTopics.layoutManager = maxFlexboxLayoutManager
            setOnItemChildClickListener(EditPostsEventHandler(this))
        }
    }

    inner class SelectTopicAdapter :
        BaseQuickAdapter<PostTag, BaseViewHolder>(R.layout.item_edit_post_select_topic) {
        init {
            addChildClickViewIds(R.id.ll_container)
        }

        override fun convert(holder: BaseViewHolder, item: PostTag) {
            holder.setText(
                R.id.tv_content,
                item.convertTopicStr()
            )
        }
    }

    /**
     * Must be called after each change to anonymous, because the icon is not bound to it in any
     * other way. It runs at start, after each toggle and after a draft is restored.
     */
    fun refreshAnonymousIcon() {
        val iconId = if (anonymous) {
            R.drawable.svg_adopt_edit_posts_selected
        } else {
            R.drawable.svg_adopt_edit_posts_unselected
        }
        binding.selectAnonymous.setImageResource(iconId)
    }
}
