/*
 * Holder for one notice, taking code, summary, time, title and link as constructor arguments in
 * that order and only reading them afterwards. NoticeClickListener reads the link and title from
 * the NoticeItem set as a view's tag.
 */
package com.wellebex.winner.application.hsactivity.home.components;

class NoticeItem
{
    final NoticeView owner;
    private String code;
    private String summary;
    private String time;
    private String title;
    private String url;

    public NoticeItem(NoticeView noticeview, String s, String s1, String s2, String s3, String s4)
    {
        owner = noticeview;
        code = s;
        summary = s1;
        time = s2;
        title = s3;
        url = s4;
    }

    public String getUrl()
    {
        return url;
    }

    public String getTime()
    {
        return time;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getCode()
    {
        return code;
    }
}
