/*
 * Declares the HTTP contract between the app and its backend as a Retrofit service interface,
 * covering login and account, community posts and comments, cycle, pregnancy and heart-rate event
 * sync, articles, news, audio, novels, AI question answering and short video. Retrofit builds the
 * implementation at runtime, so each method is only an annotated description of one request; the
 * interface holds no state of its own. Every reply arrives wrapped in BaseResponse, and each
 * method gives its own payload type. Two calling styles are mixed: suspend functions run inside a
 * coroutine and return the decoded body directly, while methods returning Call hand back an
 * unstarted request that the caller must run with execute or enqueue. File upload is spread over
 * three calls: a post to /file/allocatePaths returns GcsResp, uploadFile sends the bytes with PUT
 * to a full URL with its own Authorization header, and a post to /file/finishUpload reports
 * completion.
 */
package api

import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.db.table.PregnancyDayDescEntity
import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.req.ZalvoNorDeleteDaMsgReq
import com.health.luna.network.entity.req.ZalvoNorFaqReq
import com.health.luna.network.entity.req.ZalvoNorFeedbackReq
import com.health.luna.network.entity.req.ZalvoNorQuestionReq
import com.health.luna.network.entity.req.ZalvoNorSyncDaMsg
import com.health.luna.network.entity.req.ZalvoNorUploadDaMsgReq
import com.health.luna.network.entity.req.AiDoctorFaqReq
import com.health.luna.network.entity.req.AiDoctorFeedbackReq
import com.health.luna.network.entity.req.AiDoctorQuestionReq
import com.health.luna.network.entity.req.AnswerReq
import com.health.luna.network.entity.req.ArticleCategoryDetailReq
import com.health.luna.network.entity.req.ArticleIdsReq
import com.health.luna.network.entity.req.ArticlesAliasDetailReq
import com.health.luna.network.entity.req.ArticlesCategoriesReq
import com.health.luna.network.entity.req.ArticlesDetailReq
import com.health.luna.network.entity.req.ArticlesRecommendReq
import com.health.luna.network.entity.req.ArticlesReq
import com.health.luna.network.entity.req.BookAddShelfReq
import com.health.luna.network.entity.req.BookByCategoryReq
import com.health.luna.network.entity.req.BookByShelfReq
import com.health.luna.network.entity.req.BookChapterReq
import com.health.luna.network.entity.req.BookDelShelfReq
import com.health.luna.network.entity.req.BookRandomReq
import com.health.luna.network.entity.req.BookRecommendReq
import com.health.luna.network.entity.req.BookReportReq
import com.health.luna.network.entity.req.ChapterListReq
import com.health.luna.network.entity.req.CreateTagReq
import com.health.luna.network.entity.req.DownDataReq
import com.health.luna.network.entity.req.DownHeartRateReq
import com.health.luna.network.entity.req.DownPregnancyCheckReq
import com.health.luna.network.entity.req.DownPregnancyReq
import com.health.luna.network.entity.req.DreamDetailReq
import com.health.luna.network.entity.req.EditUserInfoReq
import com.health.luna.network.entity.req.FCMReq
import com.health.luna.network.entity.req.FeedbackReq
import com.health.luna.network.entity.req.GcsTokenReq
import com.health.luna.network.entity.req.GcsUpdateReportReq
import com.health.luna.network.entity.req.HomeReq
import com.health.luna.network.entity.req.HoroscopeReq
import com.health.luna.network.entity.req.HotArticlesReq
import com.health.luna.network.entity.req.MeditationBarReq
import com.health.luna.network.entity.req.MeditationReq
import com.health.luna.network.entity.req.NoiseAllReq
import com.health.luna.network.entity.req.NoiseMixedReq
import com.health.luna.network.entity.req.PersonalizedTipsReq
import com.health.luna.network.entity.req.PostDetailReq
import com.health.luna.network.entity.req.PostRecommendReq
import com.health.luna.network.entity.req.PostsListReq
import com.health.luna.network.entity.req.PregnancyCheckUpReq
import com.health.luna.network.entity.req.PregnancyDayReq
import com.health.luna.network.entity.req.PublishPostReq
import com.health.luna.network.entity.req.PushConfigReq
import com.health.luna.network.entity.req.RecipeReq
import com.health.luna.network.entity.req.ReportSnoreReq
import com.health.luna.network.entity.req.SearchArticlesReq
import com.health.luna.network.entity.req.SetPinCodeReq
import com.health.luna.network.entity.req.SleepArticleListReq
import com.health.luna.network.entity.req.SleepArticleReq
import com.health.luna.network.entity.req.SoundEffectReq
import com.health.luna.network.entity.req.StoryListReq
import com.health.luna.network.entity.req.ThirdLoginReq
import com.health.luna.network.entity.req.TopicAliasReq
import com.health.luna.network.entity.req.TopicIdsReq
import com.health.luna.network.entity.req.TopicRecommendReq
import com.health.luna.network.entity.req.TrainCourseReq
import com.health.luna.network.entity.req.TrainDetailReq
import com.health.luna.network.entity.req.UGCCommentForMeReq
import com.health.luna.network.entity.req.UGCCommentPublishReq
import com.health.luna.network.entity.req.UGCCommentReq
import com.health.luna.network.entity.req.UGCContentReportReq
import com.health.luna.network.entity.req.UGCLikeAndHugForMeReq
import com.health.luna.network.entity.req.UGCRemoveReq
import com.health.luna.network.entity.req.UGCSubmitReq
import com.health.luna.network.entity.req.UGCUnReadMessageCountReq
import com.health.luna.network.entity.req.UGCUserBlackReq
import com.health.luna.network.entity.req.UGCUserCommentReq
import com.health.luna.network.entity.req.UGCUserInfoReq
import com.health.luna.network.entity.req.UGCUserReportReq
import com.health.luna.network.entity.req.UploadDataReq
import com.health.luna.network.entity.req.UploadHeartRateReq
import com.health.luna.network.entity.req.UploadPregnancyCheckReq
import com.health.luna.network.entity.req.UploadPregnancyReq
import com.health.luna.network.entity.req.UserInfoReq
import com.health.luna.network.entity.req.UserPostReq
import com.health.luna.network.entity.req.UserStatsFeq
import com.health.luna.network.entity.req.VideoFeedbackReq
import com.health.luna.network.entity.req.VideoFollowReq
import com.health.luna.network.entity.req.VideoLikeListReq
import com.health.luna.network.entity.req.VideoLikeReq
import com.health.luna.network.entity.req.VideoListReq
import com.health.luna.network.entity.req.VideoMediaBlackListReq
import com.health.luna.network.entity.req.VideoMediaFollowListReq
import com.health.luna.network.entity.req.VideoMediaHomeReq
import com.health.luna.network.entity.req.VideoReportReq
import com.health.luna.network.entity.resp.ActResourcesResp
import com.health.luna.network.entity.resp.ZalvoNorAnswerResp
import com.health.luna.network.entity.resp.ZalvoNorFaqListResp
import com.health.luna.network.entity.resp.ZalvoNorSyncReps
import com.health.luna.network.entity.resp.AiDoctorAnswerResp
import com.health.luna.network.entity.resp.AnswerResp
import com.health.luna.network.entity.resp.AppAiLabelResp
import com.health.luna.network.entity.resp.ArticleCategoriesResp
import com.health.luna.network.entity.resp.ArticleCategoryDetailResp
import com.health.luna.network.entity.resp.ArticlesDetailListResp
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.network.entity.resp.ArticlesRecommendResp
import com.health.luna.network.entity.resp.ArticlesResp
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.network.entity.resp.BookByCategoryResp
import com.health.luna.network.entity.resp.BookByShelfResp
import com.health.luna.network.entity.resp.BookCategoryResp
import com.health.luna.network.entity.resp.BookChapterResp
import com.health.luna.network.entity.resp.BookRandomResp
import com.health.luna.network.entity.resp.BookRecommendResp
import com.health.luna.network.entity.resp.BookReportResp
import com.health.luna.network.entity.resp.BreatheSoundResp
import com.health.luna.network.entity.resp.ChapterListResp
import com.health.luna.network.entity.resp.ConfigResp
import com.health.luna.network.entity.resp.DownDataResp
import com.health.luna.network.entity.resp.DownHeartRateResp
import com.health.luna.network.entity.resp.DownPregnancyCheckResp
import com.health.luna.network.entity.resp.DownPregnancyResp
import com.health.luna.network.entity.resp.DreamDetail
import com.health.luna.network.entity.resp.DreamResponse
import com.health.luna.network.entity.resp.FeedbackResp
import com.health.luna.network.entity.resp.FunRecommendResp
import com.health.luna.network.entity.resp.GcsResp
import com.health.luna.network.entity.resp.HomeRecommend
import com.health.luna.network.entity.resp.HoroscopeDataResp
import com.health.luna.network.entity.resp.MeditationBarResp
import com.health.luna.network.entity.resp.MeditationListResp
import com.health.luna.network.entity.resp.NoiseAllResp
import com.health.luna.network.entity.resp.NoiseMixedResp
import com.health.luna.network.entity.resp.PersonalizedTipsResp
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.network.entity.resp.PostsListResp
import com.health.luna.network.entity.resp.PregnancyCheckRespEntity
import com.health.luna.network.entity.resp.PregnancyDayDescRespEntity
import com.health.luna.network.entity.resp.PushPloyResp
import com.health.luna.network.entity.resp.QueryPayGoodsResp
import com.health.luna.network.entity.resp.RecipeResp
import com.health.luna.network.entity.resp.SleepArticleListResp
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.network.entity.resp.SoundEffectResp
import com.health.luna.network.entity.resp.StoryListResp
import com.health.luna.network.entity.resp.TagListResp
import com.health.luna.network.entity.resp.TopicResp
import com.health.luna.network.entity.resp.TrainCourseResp
import com.health.luna.network.entity.resp.TrainDetailResp
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCCommentForMeResp
import com.health.luna.network.entity.resp.UGCCommentResp
import com.health.luna.network.entity.resp.UGCLikeAndHugForMeResp
import com.health.luna.network.entity.resp.UGCUnReadMessageCountResp
import com.health.luna.network.entity.resp.UGCUserBlackResp
import com.health.luna.network.entity.resp.UGCUserCommentResp
import com.health.luna.network.entity.resp.UGCUserInfo
import com.health.luna.network.entity.resp.UploadDataResp
import com.health.luna.network.entity.resp.UploadHeartRateResp
import com.health.luna.network.entity.resp.UploadPregnancyCheckResp
import com.health.luna.network.entity.resp.UploadPregnancyResp
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.network.entity.resp.VideoLikeListResp
import com.health.luna.network.entity.resp.VideoListResp
import com.health.luna.network.entity.resp.VideoMediaBlackListResp
import com.health.luna.network.entity.resp.VideoMediaFollowListResp
import com.health.luna.network.entity.resp.VideoMediaHomeResp
import com.health.luna.network.news.entity.NewsInfoList
import com.health.luna.network.news.entity.NewsInfoListResp
import com.health.luna.network.news.entity.NewsInfoReq
import com.health.luna.network.news.entity.NewsInfoResp
import com.health.luna.network.news.entity.PaperNews
import com.health.luna.network.news.entity.PaperNewsForDayResp
import com.health.luna.network.news.entity.RecommendNewsReq
import com.health.luna.network.news.entity.SearchNewsInfo

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every path here begins with a slash, which Retrofit resolves against the host root of the base
 * URL, so any path segment in the configured base URL is dropped. Removing the slashes would move
 * every endpoint. Every method except uploadFile is a POST, including reads that send no request
 * body. In suspend methods, a non-2xx status is thrown as an HttpException, and Retrofit also
 * throws when a successful reply has no body, because each BaseResponse return type is non-null.
 * Call methods instead give the caller a Response to inspect.
 */
interface LunaApi {
    //用户登录
    @POST("/user/thirdPartyLogin")
    suspend fun thirdPartyLogin(@Body request: ThirdLoginReq): BaseResponse<AuthResp>

    //游客注册
    @POST("/user/visitor/register")
    suspend fun visitorRegister(): BaseResponse<AuthResp>

    //登出
    @POST("/user/logout")
    suspend fun logout(): BaseResponse<Void>

    //设置PIN码
    @POST("/user/recoveryPin")
    fun recoveryPin(@Body request: SetPinCodeReq): Call<BaseResponse<Any>>

    //注销账号
    @POST("/user/revoke")
    suspend fun userRevoke(): BaseResponse<Void>

    /**
     * Posts a UserInfoReq and decodes the reply into AuthResp, the same payload type as
     * thirdPartyLogin and visitorRegister above, so a change to AuthResp alters how all three
     * replies are read.
     */
    @POST("/user/getUserInfo")
    suspend fun getUserInfo(@Body request: UserInfoReq): BaseResponse<AuthResp>

    //编辑个人信息
    @POST("/user/editUserInfo")
    suspend fun editUserInfo(@Body request: EditUserInfoReq): BaseResponse<Any>

    //获取用户权益
    @POST("/payment/getUserRight")
    suspend fun getUserRight(): BaseResponse<UserPower>

    //上报用户状态
    @POST("/community/user/setStatus")
    suspend fun setStatus(@Body request: UserStatsFeq): BaseResponse<Any>

    //获取推荐的标签
    @POST("/community/recommendTags")
    suspend fun getRecommendTags(): BaseResponse<TagListResp>

    //获取热门的标签
    @POST("/community/hotTags")
    suspend fun getHotTags(): BaseResponse<TagListResp>

    //搜索标签
    @POST("/community/searchTags")
    suspend fun searchTags(@Body request: CreateTagReq): BaseResponse<TagListResp>

    //创建标签
    @POST("/community/createTag")
    suspend fun createTag(@Body request: CreateTagReq): BaseResponse<PostTag>

    //发布帖子
    @POST("/community/post/publish")
    suspend fun postPublish(@Body request: PublishPostReq): BaseResponse<Void>

    //列出帖子列表
    @POST("/community/posts")
    suspend fun getPostList(@Body request: PostsListReq): BaseResponse<PostsListResp>

    //上报用户内容事件
    @POST("/community/content/event/submit")
    suspend fun submitContentEvent(@Body request: UGCSubmitReq): BaseResponse<Void>

    //根据 ID 删除内容
    @POST("/community/content/remove")
    suspend fun removeContent(@Body request: UGCRemoveReq): BaseResponse<Void>

    //上报内容信息
    @POST("/community/content/report")
    suspend fun reportContent(@Body request: UGCContentReportReq): BaseResponse<Void>

    //上报用户信息
    @POST("/community/user/report")
    suspend fun reportUser(@Body request: UGCUserReportReq): BaseResponse<Void>

    //推荐帖子列表
    @POST("/community/post/recommend")
    suspend fun postRecommend(@Body request: PostRecommendReq): BaseResponse<PostsListResp>

    //获取推荐的文章
    @POST("/article/recommendArticles")
    suspend fun getRecommendArticles(@Body request: ArticlesRecommendReq): BaseResponse<ArticlesRecommendResp>

    //获取推荐的文章的详情
    @POST("/article/detail")
    suspend fun getArticleDetail(@Body request: ArticlesDetailReq): BaseResponse<ArticlesDetailResp>

    //根据别名获取文章的详情
    @POST("/article/detailByAlias")
    suspend fun getArticleDetailByAlias(@Body request: ArticlesAliasDetailReq): BaseResponse<ArticlesDetailResp>

    //获取文章的分类
    @POST("/article/categories")
    suspend fun getArticleCategories(@Body request: ArticlesCategoriesReq): BaseResponse<ArticleCategoriesResp>

    //获取文章分类的详情
    @POST("/article/category/detail")
    suspend fun getArticleCategoryDetail(@Body request: ArticleCategoryDetailReq): BaseResponse<ArticleCategoryDetailResp>

    //获取用户的加油列表
    @POST("/community/user/hug/posts")
    suspend fun getHugPostList(@Body request: UserPostReq): BaseResponse<PostsListResp>

    //获取帖子的详情
    @POST("/community/post/detail")
    suspend fun postDetail(@Body request: PostDetailReq): BaseResponse<PostEntity>

    //获取用户的点赞列表
    @POST("/community/user/like/posts")
    suspend fun getUserLikePostList(@Body request: UserPostReq): BaseResponse<PostsListResp>

    //获取用户的发帖列表
    @POST("/community/user/posts")
    suspend fun getUserPostList(@Body request: UserPostReq): BaseResponse<PostsListResp>

    //获取帖子评论
    @POST("/community/post/comments")
    suspend fun getPostComment(@Body request: UGCCommentReq): BaseResponse<UGCCommentResp>

    // 发布评论
    @POST("/community/post/comment/publish")
    suspend fun postCommentPublish(@Body request: UGCCommentPublishReq): BaseResponse<UGCComment>

    //拉取经期记录
    @POST("/userevent/event/sysarioEvent/pull")
    suspend fun getSysarioData(@Body request: DownDataReq): BaseResponse<DownDataResp>

    //上报经期信息
    @POST("/userevent/event/sysarioEvent/submit")
    suspend fun uploadSysarioData(@Body request: UploadDataReq): BaseResponse<UploadDataResp>

    //拉取孕期的事件信息
    @POST("/userevent/event/pregnancyEvent/pull")
    suspend fun pullPregnancyEvent(@Body request: DownPregnancyReq): BaseResponse<DownPregnancyResp>

    //拉取产检事件的事件信息
    @POST("/userevent/event/pregnancyCheckEvent/pull")
    suspend fun pullPregnancyCheckEvent(@Body request: DownPregnancyCheckReq): BaseResponse<DownPregnancyCheckResp>

    // 上报妊娠状态事件
    @POST("/userevent/event/pregnancyEvent/submit")
    suspend fun uploadPregnancyEvent(@Body request: UploadPregnancyReq): BaseResponse<UploadPregnancyResp>

    // 上报产检事件
    @POST("/userevent/event/pregnancyCheckEvent/submit")
    suspend fun uploadPregnancyCheckUpEvent(@Body request: UploadPregnancyCheckReq): BaseResponse<UploadPregnancyCheckResp>

    /**
     * Unlike the event pull and submit calls above it, this returns a Call, so nothing is sent
     * until the caller runs it. execute blocks the calling thread, while enqueue delivers the
     * Response on a callback. The decoded body is a BaseResponse holding PregnancyCheckRespEntity.
     * A Call instance can run only once, so a retry needs clone.
     */
    @POST("/pregnant/checkupList")
    fun getPregnancyCheckUpList(@Body request: PregnancyCheckUpReq): Call<BaseResponse<PregnancyCheckRespEntity>>

    //获取每日孕期描述列表
    @POST("/pregnant/fetusDailyGrowthList")
    fun getFetusDailyGrowthList(@Body request: PregnancyDayReq): Call<BaseResponse<PregnancyDayDescRespEntity>>

    //拉取最新的FetusDailyGrowth
    @POST("/pregnant/fetusDailyGrowth/getLast")
    suspend fun fetusDailyGrowthGetLast(): BaseResponse<PregnancyDayDescEntity?>

    // 睡眠百科加载文章列表
    @POST("/sleepArticle/list")
    suspend fun getSleepArticleList(@Body request: SleepArticleListReq): BaseResponse<SleepArticleListResp>

    // 睡眠百科文章详情
    @POST("/sleepArticle/detail")
    suspend fun getSleepArticleDetail(@Body request: SleepArticleReq): BaseResponse<SleepArticles>

    // 用户推送的系统配置
    @POST("/push/clientDailyPush/list")
    suspend fun getAccountInfoPloy(@Body request: PushConfigReq): BaseResponse<PushPloyResp>

    // 查询给我的评论
    @POST("/community/message/commentsForMe")
    suspend fun getCommentForMeList(@Body request: UGCCommentForMeReq): BaseResponse<UGCCommentForMeResp>

    // 查询给我的点赞/加油
    @POST("/community/message/likeAndHugForMe")
    suspend fun getLikeAndHugList(@Body request: UGCLikeAndHugForMeReq): BaseResponse<UGCLikeAndHugForMeResp>

    // 查询未读的消息接口
    @POST("/community/message/unreadMessageData")
    suspend fun getUnReadMessageCount(@Body request: UGCUnReadMessageCountReq): BaseResponse<UGCUnReadMessageCountResp>

    // 获取呼吸音的数据
    @POST("/audio/type/breathe/list")
    suspend fun getBreatheSound(): BaseResponse<BreatheSoundResp>

    // 分配文件上传路径
    @POST("/file/allocatePaths")
    suspend fun getGcsAuthorization(@Body request: GcsTokenReq): BaseResponse<GcsResp>

    // 上传文件
    @PUT
    suspend fun uploadFile(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Unit // Retrofit refuses a suspend function that returns Call

    // 上报文件上传成功
    @POST("/file/finishUpload")
    suspend fun updateGcsReport(@Body request: GcsUpdateReportReq): BaseResponse<Void>

    /**
     * The annotation sits above this comment but still applies to the suspend function below.
     * Posting a UGCUserCommentReq yields the decoded UGCUserCommentResp.
     */
    @POST("/community/user/comments")
    // 用户评论
    suspend fun userCommunityComment(@Body request: UGCUserCommentReq): BaseResponse<UGCUserCommentResp>

    /**
     * Fetches one user's community profile. The request is a UGCUserInfoReq, and the payload is a
     * single UGCUserInfo object rather than a list wrapper.
     */
    @POST("/community/user/info")
    // 用户信息
    suspend fun userCommunityInfo(@Body request: UGCUserInfoReq): BaseResponse<UGCUserInfo>

    /**
     * Posts a UGCUserBlackReq to /community/blockUsers and returns UGCUserBlackResp.
     * videoBlackList further down uses a separate path with its own request and response types, so
     * the two block lists come from different endpoints.
     */
    @POST("/community/blockUsers")
    // 屏蔽用户
    suspend fun userBlockCommunityInfo(@Body request: UGCUserBlackReq): BaseResponse<UGCUserBlackResp>

    // 查询产品信息
    @POST("/payment/subscription/items")
    suspend fun querySubscriptionItems(): BaseResponse<QueryPayGoodsResp>

    // 查询音频的场景
    @POST("/sceneAudio/list")
    fun querySceneAudio(@Body request: NoiseAllReq): Call<BaseResponse<NoiseAllResp>>

    // 查询混音的场景
    @POST("/mixingScene/list")
    fun queryMixedSceneList(@Body request: NoiseMixedReq): Call<BaseResponse<NoiseMixedResp>>

    // 查询音乐的场景
    @POST("/musicAudio/list")
    fun queryMusicAudio(@Body request: SoundEffectReq): Call<BaseResponse<SoundEffectResp>>

    // 查询冥想的场景
    @POST("/meditation/audio/list")
    fun queryMeditationAudio(@Body request: MeditationBarReq): Call<BaseResponse<MeditationBarResp>>

    // 获取冥想的场景
    @POST("/meditation/list")
    fun queryMeditationList(@Body request: MeditationReq): Call<BaseResponse<MeditationListResp>>

    // 获取食谱的列表
    @POST("/recipe/list")
    suspend fun getRecipeList(@Body request: RecipeReq): BaseResponse<RecipeResp>

    //获取文章的信息列表
    @POST("/article/listByPage")
    suspend fun getArticleList(@Body request: ArticlesReq, @Query("from") from: String?): BaseResponse<ArticlesResp>

    // 心率数据上报
    @POST("/userevent/event/heartRateEvent/submit")
    suspend fun uploadHeartRate(@Body request: UploadHeartRateReq): BaseResponse<UploadHeartRateResp>

    // 心率数据获取
    @POST("/userevent/event/HeartRateEvent/pull")
    suspend fun downHeartRate(@Body request: DownHeartRateReq): BaseResponse<DownHeartRateResp>

    // 闹钟资源
    @POST("/alarmclock/resources")
    suspend fun alarmClockResources(): BaseResponse<ActResourcesResp>

    // 答案之书
    @POST("/answerBook/getAnswer")
    fun answerBookGetAnswer(@Body request: AnswerReq): Call<BaseResponse<AnswerResp>>

    // push上报
    @POST("/push/setToken")
    suspend fun fcmSetToken(@Body request: FCMReq): BaseResponse<Any>

    // 获取训练课程列表
    @POST("/exercise/course/list")
    suspend fun getTrainCourseList(@Body request: TrainCourseReq): BaseResponse<TrainCourseResp>

    /**
     * Takes a TrainDetailReq and returns TrainDetailResp. It shares the /exercise/course path
     * prefix with getTrainCourseList just above, which returns TrainCourseResp instead.
     */
    @POST("/exercise/course/actionList")
    suspend fun getTrainDetail(@Body request: TrainDetailReq): BaseResponse<TrainDetailResp>

    //ZalvoNor answer
    @POST("/dreamAnalysis/doAskAi")
    suspend fun dreamAskAi(@Body request: ZalvoNorQuestionReq): BaseResponse<ZalvoNorAnswerResp>
    //ZalvoNor FAQ
    @POST("/dreamAnalysis/faqList")
    suspend fun dreamFaqList(@Body request: ZalvoNorFaqReq): BaseResponse<ZalvoNorFaqListResp>
    //ZalvoNor feedback
    @POST("/dreamAnalysis/feedback")
    suspend fun dreamFeedback(@Body request: ZalvoNorFeedbackReq): BaseResponse<Any>
    /**
     * Lists dream analyses without sending a request body. The whole result comes back in one
     * DreamResponse, and the client passes no paging parameter.
     */
    @POST("/dreamAnalysis/listAll")
    suspend fun dreamDAList(): BaseResponse<DreamResponse>

    /**
     * Sends a DreamDetailReq in the body and returns a single DreamDetail object inside the
     * wrapper.
     */
    @POST("/dreamAnalysis/detail")
    suspend fun dreamDetail(@Body request: DreamDetailReq): BaseResponse<DreamDetail>

    /**
     * Uploads one message described by ZalvoNorUploadDaMsgReq. The payload type is Void, so the
     * caller learns only what the BaseResponse wrapper itself carries.
     */
    @POST("/dreamAnalysis/uploadDAMsg")
    suspend fun uploadDAMsg( @Body request: ZalvoNorUploadDaMsgReq): BaseResponse<Void>

    /**
     * Deletes the messages described by ZalvoNorDeleteDaMsgReq. As with the upload call above, the
     * payload type is Void, so success can only be read from the BaseResponse wrapper.
     */
    @POST("/dreamAnalysis/deleteDAMsg")
    suspend fun deleteDAMsg( @Body request: ZalvoNorDeleteDaMsgReq): BaseResponse<Void>

    /**
     * The only one of the three message calls that returns data. The sync result comes back as
     * ZalvoNorSyncReps.
     */
    @POST("/dreamAnalysis/syncDAMsg")
    suspend fun syncDAMsg( @Body request: ZalvoNorSyncDaMsg): BaseResponse<ZalvoNorSyncReps>

    //AiDoctor answer
    @POST("/aiassistant/aidoctorRest")
    suspend fun aiDoctorGetAnswerRest(@Body request: AiDoctorQuestionReq): BaseResponse<AiDoctorAnswerResp>
    //AiDoctor FAQ
    @POST("/aiassistant/presetQuestions")
    suspend fun aiDoctorFaq(@Body request: AiDoctorFaqReq): BaseResponse<MutableList<AiDoctorFaqEntity?>>
    //AiDoctor feedback
    @POST("/aiassistant/feedback")
    suspend fun aiDoctorFeedback(@Body request: AiDoctorFeedbackReq): BaseResponse<Any>

    // get BookCategory
    @POST("/novel/categoryList")
    suspend fun getBookCategoryList(): BaseResponse<BookCategoryResp>
    //query NovelByCategory
    @POST("/novel/queryNovels")
    suspend fun queryNovelsByCategory(@Body request: BookByCategoryReq): BaseResponse<BookByCategoryResp>
    //get BookNewChapters
    @POST("/novel/chapterList")
    suspend fun getBookNewChapters(@Body request: BookChapterReq): BaseResponse<BookChapterResp>
    //get BookRandomList
    @POST("/novel/randomList")
    suspend fun getBookRandomList(@Body request: BookRandomReq): BaseResponse<BookRandomResp>
    //get BookInShelf
    @POST("/novel/queryForBookshelf")
    suspend fun getBookInShelf(@Body request: BookByShelfReq): BaseResponse<BookByShelfResp>
    //Add Book inShelf
    @POST("/novel/addToBookshelf")
    suspend fun addBookInShelf(@Body request: BookAddShelfReq): BaseResponse<Void>
    //Delete Book inShelf
    @POST("/novel/delFromBookshelf")
    suspend fun delBookInShelf(@Body request: BookDelShelfReq): BaseResponse<Void>
    //Get Book ReportCount
    @POST("/novel/reportCount")
    suspend fun getBookReportCount(@Body request: BookReportReq): BaseResponse<BookReportResp>
    //Get Book Recommend
    @POST("/novel/recommendList")
    suspend fun getBookRecommend(@Body request: BookRecommendReq): BaseResponse<BookRecommendResp>
    // search articles
    @POST("/article/search")
    suspend fun searchArticles(@Body request: SearchArticlesReq): BaseResponse<ArticlesResp>

    // search hot articles
    @POST("/article/hotsearch")
    suspend fun getHotArticles(@Body request: HotArticlesReq): BaseResponse<ArticlesResp>

    // get SleepStoryChapters
    @POST("/sleepStory/chapterList")
    suspend fun getSleepStoryChapters(@Body request: ChapterListReq): BaseResponse<ChapterListResp>

    // get SleepStories
    @POST("/sleepStory/storyList")
    suspend fun getSleepStories(@Body request: StoryListReq): BaseResponse<StoryListResp>

    //get client booster for dailyPush
    @POST("/article/personalizedTips")
    suspend fun personalizedTips(@Body request: PersonalizedTipsReq): BaseResponse<PersonalizedTipsResp>

    /**
     * Takes the same ArticlesReq body and optional from query as getArticleList, but decodes a
     * single ArticlesDetailResp instead of a page. When from is null, Retrofit leaves the query
     * parameter out of the URL rather than sending an empty value. A non-null value is URL-encoded
     * and appended as from=value.
     */
    @POST("/article/recommend4clientDailyPush")
    suspend fun getClientDailyPush(@Body request: ArticlesReq, @Query("from") from: String?): BaseResponse<ArticlesDetailResp>

    /**
     * Posts a NewsInfoList as the body and receives NewsInfoListResp. Because the return type is a
     * Call, it can be used from code outside a coroutine, and the caller chooses between blocking
     * execute and callback-based enqueue.
     */
    @POST("/news/recommend4clientPush")
    fun getClientPush(@Body request: NewsInfoList): Call<BaseResponse<NewsInfoListResp>>

    /**
     * Uses the same request and from handling as getClientDailyPush above, but the payload type is
     * ArticlesDetailListResp rather than ArticlesDetailResp. Swapping the two paths without
     * swapping the decoded types would make the converter read a list reply into a single-item
     * class, or the reverse.
     */
    @POST("/article/recommendList4clientDailyPush")
    suspend fun getClientNewsDailyPush(@Body request: ArticlesReq, @Query("from") from: String?): BaseResponse<ArticlesDetailListResp>

    // get feature recommend fun
    @POST("/featureRecommend/list")
    fun getFeatureRecommend(): Call<BaseResponse<FunRecommendResp>>

    // 根据别名获取话题
    @POST("/article/topic/byAlias")
    suspend fun getTopicByAlias(@Body request: TopicAliasReq): BaseResponse<TopicInfo>

    // news
    @POST("/news/queryForPage")
    fun queryNewsPageCall(@Body request: SearchNewsInfo): Call<BaseResponse<NewsInfoListResp>>

    // news
    @POST("/news/queryForPage")
    suspend fun queryNewsPage(@Body request: SearchNewsInfo): BaseResponse<NewsInfoListResp>

    // 推荐话题
    @POST("/article/recommendTopics")
    suspend fun searchTopics(@Body request: TopicRecommendReq): BaseResponse<TopicResp>

    // 根据ID获取文章
    @POST("/article/listByIds")
    suspend fun listByIds(@Body request: ArticleIdsReq): BaseResponse<ArticlesResp>

    // 根据ID获取话题
    @POST("/article/topic/listByIds")
    suspend fun topicListByIds(@Body request: TopicIdsReq): BaseResponse<TopicResp>

    // 今日运势
    @POST("/horoscope/today")
    fun getTodayHoroscope(@Body request: HoroscopeReq): Call<BaseResponse<HoroscopeDataResp>>

    /**
     * Reports snoring information from a ReportSnoreReq. The payload type is Any, so the converter
     * decodes whatever the server puts in the wrapper without a fixed class, and callers can rely
     * only on BaseResponse itself. As a Call, it must be executed or enqueued by the caller, once
     * per Call instance.
     */
    @POST("/snoring/reportSnoreInfo")
    fun snoreTaskReport(@Body request: ReportSnoreReq): Call<BaseResponse<Any>>

    /**
     * Posts without a request body and returns the snoring sound categories as AppAiLabelResp. The
     * result is wrapped in a Call, so it can be fetched outside coroutines.
     */
    @POST("/snoring/soundTypes")
    fun getSnoringSoundTypes(): Call<BaseResponse<AppAiLabelResp>>

    //get newsInfo
    @POST("/news/info")
    suspend fun newsInfo(@Body request: NewsInfoReq): BaseResponse<NewsInfoResp>

    // paperNewsHistory
    @POST("/news/paperNewsHistory")
    fun paperNewsHistory(@Body request: PaperNews): Call<BaseResponse<PaperNewsForDayResp>>

    // paperNews
    @POST("/news/paperNews")
    fun paperNews(@Body request: PaperNews): Call<BaseResponse<NewsInfoListResp>>

    /**
     * Posts a RecommendNewsReq and decodes NewsInfoListResp. paperNews, queryNewsPage and
     * getClientPush use the same payload type, so one news-list model serves all of them, and a
     * change to it affects each one.
     */
    @POST("/news/recommendNews")
    suspend fun recommendNews(@Body request: RecommendNewsReq): BaseResponse<NewsInfoListResp>

    /**
     * Submits feedback from a FeedbackReq. Unlike dreamFeedback and aiDoctorFeedback, which return
     * Any, this call decodes a typed FeedbackResp.
     */
    @POST("/feedback/submit")
    suspend fun submitFeedback(@Body request: FeedbackReq): BaseResponse<FeedbackResp>

    /**
     * Requests version-update information without a request body and decodes the answer into
     * VersionResp. Because the function is suspend, a non-2xx status is thrown as an exception
     * rather than returned.
     */
    @POST("/version/update")
    suspend fun versionUpdate(): BaseResponse<VersionResp>

    /**
     * Shares the /app/config path with config below, but decodes the reply into SnoreModelEntity
     * instead of ConfigResp. Only the fields of the reply that match this class are filled.
     * Returning a Call lets non-coroutine code fetch the configuration, but execute blocks, so on
     * Android it must not run on the main thread.
     */
    @POST("/app/config")
    fun configNoCoroutine(): Call<BaseResponse<SnoreModelEntity>>

    /**
     * Suspend form of the /app/config request. The two methods send the same request but read the
     * reply into different types, so any change to the server reply can affect both ConfigResp and
     * SnoreModelEntity.
     */
    @POST("/app/config")
    suspend fun config(): BaseResponse<ConfigResp>

    /**
     * Posts to /push/receive without a body and returns only the wrapper. The request therefore
     * carries nothing beyond the path and whatever headers the HTTP client attaches.
     */
    @POST("/push/receive")
    suspend fun receive(): BaseResponse<Void>

    /**
     * Sends a HomeReq and decodes the recommendation list into HomeRecommend.
     */
    @POST("/home/recommend/list")
    suspend fun getHomeRecommendList(@Body request: HomeReq): BaseResponse<HomeRecommend>

    /**
     * Loads video feed items for the given VideoListReq as VideoListResp. This call and every
     * method after it live under /videoApi and are suspend functions, so failures arrive as thrown
     * exceptions.
     */
    @POST("/videoApi/video/feedList")
    suspend fun getVideoFeedList(@Body request: VideoListReq): BaseResponse<VideoListResp>

    /**
     * Sends the like described by VideoLikeReq. The payload is Void, so the caller sees only the
     * BaseResponse wrapper and gets no updated data back.
     */
    @POST("/videoApi/video/doLike")
    suspend fun videoDoLike(@Body request: VideoLikeReq): BaseResponse<Void>

    /**
     * Sends feedback about a video from a VideoFeedbackReq. As with videoDoLike, the payload is
     * Void, so success has to be read from the wrapper.
     */
    @POST("/videoApi/video/feedback")
    suspend fun videoFeedback(@Body request: VideoFeedbackReq): BaseResponse<Void>

    /**
     * Returns the liked-video list selected by VideoLikeListReq as VideoLikeListResp.
     */
    @POST("/videoApi/video/likeList")
    suspend fun videoLikeList(@Body request: VideoLikeListReq): BaseResponse<VideoLikeListResp>

    /**
     * Loads the media home data selected by a VideoMediaHomeReq and decodes it into
     * VideoMediaHomeResp.
     */
    @POST("/videoApi/media/mediaHome")
    suspend fun videoMediaHome(@Body request: VideoMediaHomeReq): BaseResponse<VideoMediaHomeResp>

    /**
     * videoFollow and videoUnfollow take the same VideoFollowReq and differ only in path, so one
     * request object can be built and sent to either. Both return only the wrapper.
     */
    @POST("/videoApi/media/follow")
    suspend fun videoFollow(@Body request: VideoFollowReq): BaseResponse<Void>

    /**
     * On the client side, the only thing that separates this action from videoFollow is posting
     * the same VideoFollowReq to /unfollow instead of /follow.
     */
    @POST("/videoApi/media/unfollow")
    suspend fun videoUnfollow(@Body request: VideoFollowReq): BaseResponse<Void>

    /**
     * Lists followed media for the given VideoMediaFollowListReq as VideoMediaFollowListResp.
     */
    @POST("/videoApi/media/followList")
    suspend fun videoFollowList(@Body request: VideoMediaFollowListReq): BaseResponse<VideoMediaFollowListResp>

    /**
     * Reads the video block list as VideoMediaBlackListResp. It is separate from the community
     * block-users call, which posts to /community/blockUsers with other types.
     */
    @POST("/videoApi/media/blackList")
    suspend fun videoBlackList(@Body request: VideoMediaBlackListReq): BaseResponse<VideoMediaBlackListResp>

    /**
     * Reports media with a VideoReportReq. Like videoDoLike, videoFeedback, videoFollow and
     * videoUnfollow, it returns BaseResponse with a Void payload.
     */
    @POST("/videoApi/media/report")
    suspend fun videoMediaReport(@Body request: VideoReportReq): BaseResponse<Void>
}
