/*
 * Login reply parsed from JSON: a result flag, the user's id and the URL of the user's picture. It
 * has no setters.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 登录返回, retFlag为"1"时成功
 */
public class DynLoginReturnVo
{
    private String retFlag;
    private String userId;
    private String userPicUrl;

    public String getRetFlag()
    {
        return retFlag;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserPicUrl()
    {
        return userPicUrl;
    }
}
