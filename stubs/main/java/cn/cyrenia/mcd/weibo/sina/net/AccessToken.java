/*
 * Stand-in for the Weibo SDK's access token.
 */
package cn.cyrenia.mcd.weibo.sina.net;

public class AccessToken
{
    private String token;

    public AccessToken(String token, String secret)
    {
        this.token = token;
    }

    public String getToken()
    {
        return token;
    }
}
