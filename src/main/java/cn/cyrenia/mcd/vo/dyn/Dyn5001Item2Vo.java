/*
 * Id and display name of one submit type, filled by JSON deserialization and read only through
 * getters.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 提交类型
 */
public class Dyn5001Item2Vo
{
    private String id;
    private String name;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
