/*
 * Stand-in for the Weibo SDK's request error.
 */
package cn.cyrenia.mcd.weibo.sina.net;

public class WeiboException extends Exception
{
}
