/*
 * One comment deserialized from JSON: its id, the author's id and name, and the text.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 评论, count为评论总数
 */
public class DynCommentReturnVo
{
    private String id;
    private String userId;
    private String userName;
    private String content;
    /**
     * An int, so when the JSON has no count, Gson leaves it at 0.
     */
    private int count;

    public String getId()
    {
        return id;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getContent()
    {
        return content;
    }

    public int getCount()
    {
        return count;
    }
}
