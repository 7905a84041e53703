/*
 * Enumerates the kinds of list rows and cards used by multi-type adapters, covering content, ads,
 * chat, records and FAQ items.
 */
package com.health.luna.model

/**
 * InfoDetailBean stores a row's kind as its ordinal. Inserting or reordering entries therefore
 * shifts the ordinal of every later entry.
 */
enum class DataType {
    Data, AD1, AD8, AD9, AD10, AD4_1, AD4_1_Night, AD16, AD16_BIG, AD17, AD17_1, AD33, AD5, AD5_1, AD16_1, AD3_LeftLine, More, More_RADIUS0, ADD, CHAT_SEND, CHAT_RECEIVER, CHAT_RECEIVER_EVALUATE,

    /*结果卡片*/
    CHAT_RECEIVER_RESULT, Native2, Native3, Native5, Native5_1, Native6, Native8, AD_VIDEO, AD_READ,
    Video_List, Music_List,

    Check_List, Check_Form,

    /*文章卡片*/
    Data_NoImage, Data_NoImage_HasMedia, Data_Link, Data_Image, Data_Video, Data_Voice, Data_Recommend, Data_Recommend_NoImage, Data_Line_14, Data_Line_0_5, Data_Line_4, Data_Line_12, Data_Line_80, Data_ViewALL, Data_Recommend_1,

    /*新闻列表*/
    Head, News_List,

    /*帖子*/
    Posts_TagList, Post_Recommend, Post_Comment,

    /*文章流式循环*/
    DATA_FIRST, DATA_MIDDLE, DATA_LASE,

    EMPTY,
    /*FAQ*/
    Faq_List,

    RECORD,//记录日历


    RECORD_BOTTOM,//记录日历底部按钮

    /*结果*/
    RECORD_FEEDBACK_LABEL,//结果中的标签

    /*记录每日*/
    MY_RECORD_SIZE,

    MY_RECORD

}
