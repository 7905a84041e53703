/*
 * Turns a chapter into laid-out pages for the reader view behind iPageView. loadData drives the
 * flow: a locked chapter for a non-VIP user gets a preview page built from chapterPart; otherwise
 * the chapter file is read from the local cache, and if that yields nothing it is downloaded and
 * read again. getChapterTxtPage reads and decrypts the cached file and passes its paragraphs to
 * buildPages, which measures lines with the page config paints to fill pages and then adds pay, ad
 * and book-info pages. The path bookDir/bookId/chapterId.txt is assembled in three places and must
 * stay identical, since the download writes the file that the cache check and reader look for.
 * loadData reports progress through iPageView.status and calls onCacheLoaded and onLoadComplete on
 * the main dispatcher.
 */
package com.health.luna.business.book.read

import com.health.luna.repository.ConfigRepository
import app.activity.ActivityStackManager
import android.text.TextUtils
import com.health.luna.CustomApp
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.db.table.BookChapterEntity
import com.health.luna.network.UserControl
import com.health.luna.utils.download.DownLoadManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener2.IPageView
import app.debug.AdPlatformSettings
import util.getAppFolderPath
import app.network.RequestSigner
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

/**
 * 章节加载器 - 负责章节内容的加载、分页、缓存管理
 * 使用 Kotlin 协程进行异步加载
 */
class PageLoader(
    val iPageView: IPageView
) {

    /**
     * Cache check used by the instance methods; it also lazily sets the global
     * AdPlatformSettings.bookDir, so it can run before any other chapter path is built.
     */
    companion object {

        /**
         * 判断章节内容是否已缓存到本地
         */
        @JvmStatic
        fun isChapterCached(chapter: BookChapterEntity): Boolean {
            val bookId = chapter.bookId.toString()
            val chapterId = chapter.chapterId.toString()
            val path: String?
            if (TextUtils.isEmpty(AdPlatformSettings.bookDir)) {
                // bookDir is a shared global that is set only when empty; the same lazy
                // initialisation is repeated wherever a chapter path is built, so whichever runs
                // first sets it.
                AdPlatformSettings.bookDir = getAppFolderPath("dir_book") + File.separator
            }
            // The layout is bookDir + bookId + separator + chapterId + ".txt", e.g. bookId 12 and
            // chapterId 345 give <bookDir>12/345.txt; loadChapterContent saves to this same place,
            // so the two must change together.
            path = AdPlatformSettings.bookDir + bookId + File.separator + chapterId + ".txt"
            val file = File(path)
            // Only existence is checked, so an empty file still counts as cached;
            // getChapterTxtPage then returns null for it because the text it reads is empty.
            return file.exists()
        }
    }

    // ==================== public method ====================

    /**
     * 从本地文件缓存中加载章节分页内容
     * 包含 AES 解密、排版处理
     */
    suspend fun getChapterTxtPage(chapterPos: Int): List<TxtPage>? {
        // An out-of-range position yields null instead of throwing.
        if (iPageView.chapterList.size <= chapterPos) return null
        val chapter = iPageView.chapterList[chapterPos]
        // Nothing is read unless the file exists; loadData treats null as a cache miss and
        // downloads.
        if (!isChapterCached(chapter)) return null

        // payStatus 2: 看广告解锁；1: 付费解锁
        if (chapter.payStatus == 2 && !chapter.isAdWatched) {
            // A chapter that needs an ad (payStatus 2, ad not yet watched) or payment (payStatus
            // 1) is readable from cache only by VIP users; this repeats the gate in loadData, so
            // cached content of a locked chapter is not paged here for anyone else.
            if (!UserControl.isVip()) return null
        }
        else if (chapter.payStatus == 1) {
            if (!UserControl.isVip()) return null
        }

        var chapterTxt = ""
        val bookId = chapter.bookId.toString()
        val chapterId = chapter.chapterId.toString()
        val filePath: String?
        if (TextUtils.isEmpty(AdPlatformSettings.bookDir)) {
            AdPlatformSettings.bookDir = getAppFolderPath("dir_book") + File.separator
        }
        filePath = AdPlatformSettings.bookDir + bookId + File.separator + chapterId + ".txt"
        val file = File(filePath)

        var reader: BufferedReader? = null
        val sb = StringBuilder()
        try {
            // The file is decoded as GBK and rebuilt with "\n" after each line, since readLine
            // drops line terminators; an I/O failure is only logged and leaves sb with whatever
            // was read, which is empty when the open fails.
            reader = BufferedReader(InputStreamReader(FileInputStream(file), "gbk"))
            var line = ""
            while (reader.readLine()?.also { line = it } != null) {
                sb.append(line).append("\n")
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val cipherText = sb.toString()
        // Empty text, from an empty file or a failed read, is treated as not cached.
        if (cipherText.isEmpty()) return null
        // Each chapter carries its own aesKey and aesIv; any exception from decrypt makes the
        // whole method return null, so loadData falls back to downloading.
        val decrypted = try {
            RequestSigner.decrypt(cipherText, chapter.aesKey, chapter.aesIv)
        } catch (e: Exception) {
            return null
        }
        chapterTxt = decrypted!!
        // An empty plaintext is also treated as a miss.
        if (TextUtils.isEmpty(chapterTxt)) return null

        // 已完结书籍的最后一章追加结束语
        if (iPageView.bookInfo.chapterCount == chapterPos + 1 && iPageView.bookInfo.serialStatus == 2) {
            // The closing text is appended only to the final chapter of a finished book:
            // chapterCount equals chapterPos + 1 and serialStatus is 2. It comes from the current
            // activity's resources, so with no activity on the stack the chapter ends without it.
            val curActivity = ActivityStackManager.currentActivity
            if (curActivity != null) {
                chapterTxt += "\n" + curActivity.resources.getString(com.appsky.calendar.periodtracker.R.string.App_End_Article)
            }
        }

        // 按换行符分段处理
        val paras = chapterTxt.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // paras has trailing empty strings removed, e.g. "a\n\nb\n" becomes [a, "", b]; inner
        // empty ones are skipped by buildPages. Cached chapters are built with both pay flags
        // false.
        return buildPages(chapter, paras, chapterPos, needPay = false, needPayAd = false)
    }

    /**
     * 从网络下载章节内容（协程挂起版）
     * 通过 CompletableDeferred 将下载回调桥接为协程
     */
    suspend fun loadChapterContent(chapterPos: Int): Boolean {
        // A null chapter reports failure without starting a download.
        val chapter = iPageView.getChapter(chapterPos) ?: return false

        // Completed once by ChapterDownloadCallback: true on success, false on error.
        val deferred = CompletableDeferred<Boolean>()
        val chapterId = chapter.chapterId.toString()
        // nCid is the download key handed to DownLoadManager and has the same form as filename.
        val nCid = "$chapterId.txt"
        val path = ConfigRepository.withBaseUrl(chapter.url)
        val bookId = chapter.bookId.toString()
        val dir: String?
        if (TextUtils.isEmpty(AdPlatformSettings.bookDir)) {
            AdPlatformSettings.bookDir = getAppFolderPath("dir_book") + File.separator
        }
        // dir plus filename equals the path that isChapterCached and getChapterTxtPage check,
        // which is what lets loadData read the chapter after this returns true.
        dir = AdPlatformSettings.bookDir + bookId + File.separator
        val filename = chapter.chapterId.toString() + ".txt"

        DownLoadManager.download(nCid, path,  dir, filename, false, ChapterDownloadCallback(deferred))

        // Suspends until the listener reports success or error; progress and start events do not
        // complete it.
        return deferred.await()
    }

    /**
     * Returns the pages to show for chapterPos, or null, leaving status 2 on success and 3 on
     * failure. Every return after the preview check is preceded by onLoadComplete on the main
     * dispatcher; the preview return calls neither onCacheLoaded nor onLoadComplete.
     */
    suspend fun loadData(chapterPos: Int): List<TxtPage>? {
        // status 1: 加载中；2: 加载完成；3: 加载失败
        iPageView.status = 1
        // May be null; the lock check is then skipped and loading goes straight to the cache path.
        val chapter = iPageView.getChapter(chapterPos)
        // 未解锁的付费章节：用试读内容生成付费提示页
        if (chapter != null &&
            ((chapter.payStatus == 2 && !chapter.isAdWatched) || chapter.payStatus == 1)
        ) {
            // For a VIP user a locked chapter is read in full through the cache and download path.
            if (!UserControl.isVip()) {
                // chapterPart is the preview text and null becomes empty; a pay or ad page is
                // still produced for empty text, because buildPages adds a page of that type when
                // layout yields none.
                var content = chapter.chapterPart ?: ""
                content = if (!TextUtils.isEmpty(content)) content else ""
                val paras = content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // payStatus 1 selects the paid page and payStatus 2 the ad page; either way
                // buildPages cuts the result to its first page or a single empty page.
                val adPages = buildPages(
                    chapter, paras,
                    chapterPos,
                    chapter.payStatus == 1,
                    chapter.payStatus == 2
                )
                // Only an exception inside buildPages gives null here; loading then continues to
                // the cache path, where getChapterTxtPage refuses the locked chapter for this
                // user, so the load ends with status 3.
                if (adPages != null && adPages.isNotEmpty()) {
                    iPageView.status = 2
                    return adPages
                }
                // fallthrough to online loading
            }
        }
        // Only the view callbacks are switched to Dispatchers.Main; status writes and the file
        // work run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            iPageView.onCacheLoaded()
        }

        // 1. 从缓存加载
        val cacheList = getChapterTxtPage(chapterPos)
        // A non-empty cached result ends the load without any network call.
        if (cacheList != null && cacheList.isNotEmpty()) {
            iPageView.status = 2
            withContext(Dispatchers.Main) {
                iPageView.onLoadComplete()
            }
            return cacheList
        }

        // 2. 下载章节内容
        val downloadFinish = loadChapterContent(chapterPos)
        // A failed download, reported through onError, ends with status 3 and null.
        if (!downloadFinish) {
            iPageView.status = 3
            withContext(Dispatchers.Main) {
                iPageView.onLoadComplete()
            }
            return null
        }

        // 3. 再次从缓存加载
        val downOnlineList = getChapterTxtPage(chapterPos)
        // The file is read again because the download only writes it; an empty or undecryptable
        // download still ends with status 3.
        if (downOnlineList != null && downOnlineList.isNotEmpty()) {
            iPageView.status = 2
            withContext(Dispatchers.Main) {
                iPageView.onLoadComplete()
            }
            return downOnlineList
        } else {
            iPageView.status = 3
            withContext(Dispatchers.Main) {
                iPageView.onLoadComplete()
            }
        }
        return null
    }

    // ==================== 页面构造 ====================

    /**
     * 将章节文本按段落拆分并计算每页能容纳的行数，生成 [TxtPage] 列表。
     *
     * 核心排版算法：通过 Paint.breakText 测量文本宽度来逐行填充。
     *
     * @param chapter     章节信息
     * @param paras       按 "\n" 分割的段落数组
     * @param chapterPos  章节在列表中的位置索引
     * @param needPay     是否需要插入付费提示页
     * @param needPayAd   是否需要插入广告提示页
     * @return 生成的页列表
     */
    fun buildPages(
        chapter: BookChapterEntity,
        paras: Array<String>?,
        chapterPos: Int,
        needPay: Boolean,
        needPayAd: Boolean
    ): List<TxtPage>? {
        // Pages collected so far; replaced by a one-page subList when a pay flag is set.
        var tempPages: MutableList<TxtPage> = java.util.ArrayList<TxtPage>()
        var tempLines: MutableList<String> = java.util.ArrayList<String>() // 当前页的行内容缓冲
        // Each placed body line subtracts text size plus mTextInterval; when a subtraction leaves
        // 0 or less the pending lines become a page. Example: height 1000, text size 40, interval
        // 10 costs 50 per line, so with no title or paragraph gaps 20 lines fit and the 21st
        // line's subtraction to -40 closes the page.
        var rHeight = iPageView.pageConfig.mVisibleHeight  // 剩余可用高度（用于判断是否溢出当前页）
        // Paragraphs that start or continue on the current page, stored as pageParaNum.
        var paraNum = 0           // 当前页段落计数
        // Title lines on the current page, stored as titleLineNum and reset to 0 at each page
        // break.
        var titleLines = 0        // 当前页标题行数
        var isTitle = true        // 当前处理的是否为章节标题
        // The chapter title is laid out first as its own paragraph, before any entry of paras.
        var paragraph: String = chapter.chapterTitle  // 当前待处理的文本内容
        try {
            //分页
            if (paras != null) {
                // Text sizes are read once and used as the pixel height of one line.
                val mTitlePaintTextSize: Float = iPageView.pageConfig.mTitlePaint.textSize
                val mTextPaintTextSize: Float = iPageView.pageConfig.mTextPaint.textSize
                var currentParaIndex = 0  // 段落下标
                // One pass per paragraph: the first pass handles the title, later ones walk paras;
                // currentParaIndex advances when a paragraph is skipped or after it has produced
                // lines.
                while (isTitle || currentParaIndex < paras.size) {
                    if (!isTitle) {
                        paragraph = paras[currentParaIndex]
                        // 跳过空段落
                        if (paragraph.trim { it <= ' ' } == "") {
                            // Whitespace-only paragraphs are skipped without counting toward
                            // paraNum.
                            currentParaIndex++
                            continue
                        }

                        // The trimIndent step below turns a paragraph "abc" into "abc\n", also
                        // stripping the paragraph's own leading whitespace; the trailing "\n"
                        // later becomes a one-character chunk that marks the paragraph end.
                        paraNum += 1
                        // 去除缩进并在段尾追加换行
                        paragraph = ("\n                    " + paragraph
                                + "\n                    \n                    ").trimIndent()
                    }
                    else {
                        paraNum += 1
                        // The title reserves mTitlePara here and is charged mTitlePara again after
                        // its lines, less one mTitleInterval.
                        rHeight -= iPageView.pageConfig.mTitlePara  // 章节标题占用更大空间
                    }

                    // 逐行断开当前段落
                    var requireLinePara = 1
                    // Each pass takes one measured line off the front of paragraph until it is
                    // used up; after a page break the same text is retried on a fresh page.
                    while (paragraph.length > 0) {
                        // The line's height is charged before the fit check, so the line that
                        // overflows is the one that starts the next page.
                        rHeight -= (if (isTitle) mTitlePaintTextSize.toInt() else mTextPaintTextSize.toInt())

                        val isPageEnd = rHeight <= 0
                        // 当前页已满，生成分页并重置行缓冲
                        if (isPageEnd) {
                            // 1. 创建 TxtPage
                            val page = TxtPage()
                            page.position = tempPages.size
                            page.title = chapter.chapterTitle
                            page.chapterId = chapter.chapterId
                            // Copied because tempLines is cleared and reused for the next page.
                            page.lines = java.util.ArrayList(tempLines)
                            page.chapterPos = chapterPos
                            page.titleLineNum = titleLines

                            // 段落首行即换页时，该段落不计入当前页
                            if (requireLinePara == 1) {
                                // requireLinePara is still 1 only when no line of this paragraph
                                // was placed yet, so the paragraph is left off the closing page;
                                // the reset to paraNum 1 below counts it on the new page.
                                paraNum -= 1
                                page.pageParaNum = paraNum
                            }
                            else {
                                page.pageParaNum = paraNum
                            }

                            // 记录滚动高度（用于滚动模式定位）
                            if (isTitle) {
                                // Adding the overflowing line's size back to rHeight gives the
                                // height actually used, e.g. visible 1000, size 40 and rHeight -20
                                // give 1000 - (40 - 20) = 980.
                                page.scrollHeight = (iPageView.pageConfig.mVisibleHeight - (mTitlePaintTextSize + rHeight)).toInt()
                            }
                            else {
                                page.scrollHeight = (iPageView.pageConfig.mVisibleHeight - (mTextPaintTextSize + rHeight)).toInt()
                            }

                            tempPages.add(page)
                            // 重置状态
                            tempLines.clear()
                            rHeight = iPageView.pageConfig.mVisibleHeight
                            paraNum = 1;titleLines = 0
                            // Retries the same remaining text against the reset height.
                            continue
                        }

                        // 调用系统Api测量一行能显示多少个字符
                        var start = if (isTitle) {
                            // breakText returns how many leading characters fit within
                            // mVisibleWidth with this paint.
                            iPageView.pageConfig.mTitlePaint.breakText(paragraph, true, iPageView.pageConfig.mVisibleWidth.toFloat(), null)
                        }
                        else {
                            iPageView.pageConfig.mTextPaint.breakText(paragraph, true, iPageView.pageConfig.mVisibleWidth.toFloat(), null)
                        }
                        var lineString = paragraph.substring(0, start)

                        // 检查断点：防止英文单词被从中间腰斩
                        if ("\\u0020" != lineString && "\u3000" != lineString
                            && " " != lineString && "\n" != lineString && "\r" != lineString
                            && "." != lineString && "," != lineString
                            && "!" != lineString && ";" != lineString && "-" != lineString && "\uff0c" != lineString
                        ) {
                            // Word wrapping is tried only when the chunk is not exactly one of the
                            // listed separators and text remains after it; enterChar is the first
                            // character that did not fit.
                            if (paragraph.length >= start + 1) {
                                val enterChar = paragraph.substring(start, start + 1)
                                if ("\\u0020" != lineString && "\u3000" != lineString && " " != enterChar
                                    || "\n" != enterChar || "\r" != enterChar || "." != enterChar
                                    || "," != enterChar || "!" != enterChar || ";" != enterChar
                                    || "-" != enterChar && "\uff0c" != lineString
                                ) {
                                    // 回退到最近空格
                                    val backSpaceIndex = lineString.lastIndexOf(" ")
                                    // With a space in the chunk the line is cut back to just after
                                    // it, e.g. "hello world" with 9 characters fitting gives
                                    // "hello wor", start becomes 6 and "world" moves to the next
                                    // line; text without spaces keeps the measured break.
                                    if (backSpaceIndex != -1) {
                                        start = backSpaceIndex + 1
                                        lineString = lineString.substring(0, start)
                                    }
                                }
                            }
                        }

                        // 单独的换行符不成行，并入上一行
                        if ("\n" == lineString) {
                            // A chunk of only "\n" is the paragraph-end marker; it is appended to
                            // the last line, giving "text\n", and adds no line or interval, though
                            // its text size was already subtracted above. With no lines on the
                            // page yet the marker is dropped.
                            if (tempLines.size > 0) {
                                val lastLine = ("\n                                " + tempLines[tempLines.size - 1]
                                        + "\n                                \n                                ").trimIndent()
                                tempLines.removeAt(tempLines.size - 1)
                                tempLines.add(lastLine)
                            }
                        }
                        else {
                            tempLines.add(lineString)
                            if (isTitle) {
                                // titleLines tells the page how many of its lines are title lines.
                                rHeight = (rHeight - iPageView.pageConfig.mTitleInterval).toInt()
                                titleLines++
                            }
                            else {
                                rHeight = (rHeight - iPageView.pageConfig.mTextInterval).toInt()
                            }
                        }
                        // The rest of the paragraph, from the possibly adjusted break point, is
                        // processed next.
                        paragraph = paragraph.substring(start)
                        // From here on a page break no longer removes this paragraph from the
                        // closing page's count.
                        requireLinePara = 0
                    }
                    if (!isTitle && tempLines.size != 0) {
                        // Paragraph gap: mTextPara is charged and the last line's mTextInterval
                        // given back, so the space after a paragraph is mTextPara instead of the
                        // line interval.
                        rHeight = (rHeight - iPageView.pageConfig.mTextPara + iPageView.pageConfig.mTextInterval).toInt()
                        currentParaIndex++
                    }
                    // 添加标题的高度
                    if (isTitle) {
                        // Ends the title pass; the next loop pass reads paras[0].
                        rHeight = (rHeight - iPageView.pageConfig.mTitlePara + iPageView.pageConfig.mTitleInterval).toInt()
                        isTitle = false
                    }
                }
                //创建页
                // 处理当前页最后的行内容（无论满或不满都生成一页）
                if (tempLines.size != 0) {
                    // Leftover lines form the final page however few there are.
                    val page = TxtPage()
                    page.position = tempPages.size
                    page.title = chapter.chapterTitle
                    page.chapterId = chapter.chapterId
                    page.chapterPos = chapterPos
                    page.lines = java.util.ArrayList(tempLines)
                    page.titleLineNum = titleLines
                    page.pageParaNum = paraNum  // 最后一页段落数不减 1
                    // rHeight already includes the last line and gaps, so no text size is added
                    // back.
                    page.scrollHeight = (iPageView.pageConfig.mVisibleHeight - rHeight).toInt()
                    tempPages.add(page)
                    //重置Lines
                    tempLines.clear()
                }
            }
            // 插入付费提示页（付费章节首页）
            if (needPay) {
                // 只保留首页并设为付费页
                if (tempPages.size > 0) {
                    // subList gives a one-page view; the rest of the chapter is not returned, so
                    // the pay page shows only the first page's text.
                    tempPages = tempPages.subList(0, 1)
                    // The first page becomes the paid-unlock page and its scrollHeight the full
                    // visible height.
                    tempPages[0].pageType = tempPages[0].typePayMoney
                    tempPages[0].scrollHeight = iPageView.pageConfig.mVisibleHeight
                }
                else {
                    // 兜底：空章节也要显示付费引导
                    val page = TxtPage()
                    // Built with no lines, an empty title and chapterId 0, so only pageType and
                    // chapterPos tie it to the chapter.
                    page.lines = java.util.ArrayList()
                    page.titleLineNum = 0
                    page.position = 0
                    page.title = ""
                    page.chapterId = 0
                    page.chapterPos = chapterPos
                    page.pageType = page.typePayMoney
                    page.scrollHeight = iPageView.pageConfig.mVisibleHeight
                    tempPages.add(page)
                }
            }
            // 插入广告提示页（需要看广告解锁的章节）
            else if (needPayAd) {
                if (tempPages.size > 0) {
                    // Same trimming as the paid case, but typed as the ad-unlock page.
                    tempPages = tempPages.subList(0, 1)
                    tempPages[0].pageType = tempPages[0].typePayAd
                    tempPages[0].scrollHeight = iPageView.pageConfig.mVisibleHeight
                }
                else {
                    val page = TxtPage()
                    page.lines = java.util.ArrayList()
                    page.titleLineNum = 0
                    page.position = 0
                    page.title = ""
                    page.chapterId = 0
                    page.chapterPos = chapterPos
                    page.pageType = page.typePayAd
                    page.scrollHeight = iPageView.pageConfig.mVisibleHeight
                    tempPages.add(page)
                }
            }
            else {
                // 适当增加与底部的间距
                if (tempPages.size > 0) {
                    /* ********************** 设置广告页 *********************************/
                    // 每第4章在末尾插入一页广告页
                    if ((chapterPos + 1) % 4 == 0) {
                        // Only chapters at index 3, 7, 11 and so on (the 4th, 8th, ...), and only
                        // when the chapter has at least two pages.
                        if (tempPages.size > 1) {
                            // Non-VIP users only, and not for the last chapter in chapterList.
                            if (!UserControl.isVip() && chapterPos < iPageView.chapterList.size -1) {
                                // VIP 用户与最后一章不插入广告页
                                var adPage = TxtPage()

                                adPage.lines = java.util.ArrayList()
                                adPage.titleLineNum = 0
                                // Appended after the text pages, so its position is the current
                                // page count.
                                adPage.position = tempPages.size
                                adPage.chapterPos = chapterPos
                                adPage.title = chapter.chapterTitle
                                adPage.chapterId = chapter.chapterId


                                // The visible height less the dp_66 dimension in pixels.
                                adPage.scrollHeight =
                                    (iPageView.pageConfig.mVisibleHeight - CustomApp.getContextWrapper().resources.getDimensionPixelSize(com.appsky.calendar.periodtracker.R.dimen.dp_66))

                                adPage.pageType = adPage.typeAd

                                val lastIndex: Int = tempPages.size
                                tempPages.add(lastIndex, adPage)

                                // The page before the ad is flagged with isNextAd.
                                tempPages[lastIndex - 1].isNextAd = true
                            }
                        }
                    }

                    /* ********************** 设置广告页 *********************************/
                    val lastPage = tempPages[tempPages.size - 1]
                    // The last page, which may be the ad page, gets the dp_60 dimension added to
                    // its scrollHeight; pay and ad-unlock chapters skip this.
                    lastPage.scrollHeight = lastPage.scrollHeight + CustomApp.getContextWrapper().resources.getDimensionPixelSize(com.appsky.calendar.periodtracker.R.dimen.dp_60)
                }
            }
            // Chapter 0 gets a book-info page in front of its other pages, including any pay or ad
            // page.
            if (chapterPos == 0) {
                // 设置第一页信息页，和在分页列表中插入第一页信息页
                if (tempPages.size > 0) {
                    var page = TxtPage()
                    page.pageType = page.typeBookInfo
                    page.lines = java.util.ArrayList()
                    page.titleLineNum = 0
                    page.position = 0
                    page.chapterPos = chapterPos
                    page.title = chapter.chapterTitle
                    page.chapterId = chapter.chapterId
                    page.scrollHeight = iPageView.pageConfig.mVisibleHeight
                    // Inserted at index 0 with position 0; each later page's position is then
                    // raised by bookInfoPageNum, e.g. with bookInfoPageNum 1 the first text page
                    // moves from 0 to 1.
                    tempPages.add(0, page)
                    var iii = page.position + 1
                    while (iii < tempPages.size) {
                        val cpage = tempPages[iii]
                        cpage.position += iPageView.pageConfig.bookInfoPageNum
                        iii++
                    }
                }
            }
        }
        catch (e: Exception) {
            // Any exception during layout or page building discards all pages and returns null,
            // which callers treat as no content.
            e.printStackTrace()
            return null
        }

        return tempPages
    }

    /**
     * 预加载下一章内容
     */
    suspend fun preloadNextChapter() {
        // 存在下一章时才预加载
        if (iPageView.curChapterPos < iPageView.chapterList.size - 1) {
            // Looks ahead from curChapterPos; the last chapter has nothing to preload.
            val nextChapter = iPageView.curChapterPos + 1
            val next = iPageView.chapterList[nextChapter]
            // 本地未缓存
            if (!isChapterCached(next)) {
                // ********** 未解锁的付费章节 && 非 VIP 不缓存*********************************
                if (next.payStatus == 2 && !next.isAdWatched) {
                    // Locked chapters are not downloaded for non-VIP users, matching the gate in
                    // getChapterTxtPage.
                    if (!UserControl.isVip()) return
                }
                else if (next.payStatus == 1) {
                    if (!UserControl.isVip()) return
                }

                // Only downloads the file; no pages are built and the result is ignored, so after
                // a successful download a later loadData finds the chapter in the cache.
                loadChapterContent(nextChapter)
            }
        }
    }




}
