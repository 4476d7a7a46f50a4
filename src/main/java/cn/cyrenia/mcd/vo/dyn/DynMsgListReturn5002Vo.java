/*
 * One message from the list reply: id, title, content, note, and the comment and forward counts as
 * text, plus the total as an int. It is Serializable, so instances can be written out and read
 * back.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 消息, 数量为文本以便直接显示; count为消息总数
 */
public class DynMsgListReturn5002Vo implements Serializable
{
    /**
     * A fixed version id keeps serialized instances readable while the field set stays unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String content;
    private String note;
    private String commentCount;
    private String forwardCount;
    private int count;

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    public String getNote()
    {
        return note;
    }

    public String getCommentCount()
    {
        return commentCount;
    }

    public String getForwardCount()
    {
        return forwardCount;
    }

    public int getCount()
    {
        return count;
    }
}
