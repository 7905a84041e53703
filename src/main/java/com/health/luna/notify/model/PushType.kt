package com.health.luna.notify.model

/**
 * Each notifyId is distinct, so keep it that way when adding entries. Declaration order is not id
 * order: PregnantCheckPush (39) is declared after WaitPregnantSysarioNormal (43). serverType does
 * not follow the enum name (Train is "exercise") and its casing varies ("Update" vs "drink").
 */
enum class PushType(val notifyId: Int, val serverType: String) {
    None(0, "None"),

    // App +
    Resident(10, "Resident"),

    // 经期+
    Period(20, "sysario"),

    // 运动推送
    Train(21, "exercise"),

    // 食谱推荐
    Recipe(22, "recipe"),

    // 冥想引导
    Meditation(23, "meditation"),

    // 答案之书
    Answer(24, "answerBook"),

    // 喝水打卡
    Water(25, "drink"),

    // 体温导入提醒
    Temperature(26, "temperature"),

    // 几分钟呼吸
    Breathe(27, "breathe"),

    // 声音组合
    Noise(28, "mixingScene"),

    // 记录症状
    Record(29, "symptom"),

    // 经期关怀
    Article(30, "article"),

    // 备孕+

    // 关怀篇计划开始
    PregnantPush1(31, "pregnantPush1"),

    // 观察计划开始
    PregnantPush2(32, "pregnantPush2"),

    // 星曜（宝宝来信）计划开始
    PregnantPush3(33, "pregnantPush3"),

    // 经期关怀
    PregnantPush4(34, "pregnantPush4"),

    // 关怀篇计划进行中
    PregnantPush5(35, "pregnantPush5"),

    // 观察计划进行中
    PregnantPush6(36, "pregnantPush6"),

    // 星曜（宝宝来信）计划持续中
    PregnantPush7(37, "pregnantPush7"),

    // 经期关怀期间
    PregnantPush8(38, "pregnantPush8"),

    // 备孕 长期文章推送
    WaitPregnantArticle(40, "waitPregnantArticle"),

    // 备孕 经期关怀延期推送
    WaitPregnantSysarioDelay(41, "waitPregnantSysarioDelay"),

    // 备孕 经期变动
    WaitPregnantPeriodChange(42, "waitPregnantPeriodChange"),

    // 备孕 经期正常
    WaitPregnantSysarioNormal(43, "waitPregnantSysarioNormal"),

    // 备孕报告确认推送
    PregnantCheckPush(39, "PregnantCheckPush"),

    // 备孕完成 推送
    PregnantCheckCompletePush(44, "PregnantCheckCompletePush"),

    // 通知栏状态推送

    // 锁屏展示
    LockNotification(60, "lockNotification"),

    // 文章锁屏展示
    LockArticleNotification(61, "lockNotification4Article"),

    // 心率 锁屏
    HeartRate(62, "heartRate"),

    // 步数 每日统计锁屏
    Step(63, "step"),

    // 油管
    Youtube(64, "video"),

    //推送本周文章
    WakeUpNews(65, "wakeupNews"),

    // 推送助眠音乐
    SleepNews(66, "sleepNews"),

    // 唤醒闹铃
    WakeupAlarmClock(67, "wakeupAlarmClock"),

    // 助眠闹铃
    SleepAlarmClock(68, "sleepAlarmClock"),

    // 睡眠日报
    SleepReport(69, "sleepReport"),

    // 睡眠周报
    SleepRecordReport(70, "sleepRecordNotify"),

    // 用药提醒
    MedicationReminder(71, "medicationReminder"),

    // 体重提醒
    Weight(72, "bodyWeight"),

    // APP 更新
    Update(80, "Update"),

    // Resident is 110 - 120
    ResidentMeditation(110, "ResidentMeditation"),
    /**
     * 120 is the top of the 110-120 Resident range, so no further Resident id fits above it.
     */
    ResidentWhiteNoise(120, "ResidentWhiteNoise"),

    // 录音推送
    RECORD_AUDIO(130, "RecordAudio"),

    // 广告留存
    RetainAD(900, "RetainAD"),
    RetainSplash(910, "RetainSplash"),


    // 评论社区推送
    PostComment(911, "PostComment"),
    ReplyComment(912, "ReplyComment"),

    // 社区点赞推送
    PostLike(913, "PostLike"),
    CommentLike(914,"CommentLike"),

    PostFlowers(915, "PostFlowers"),
}
