/*
 * Stand-in for the Weibo SDK's dialog error.
 */
package cn.cyrenia.mcd.weibo.sina.net;

public class DialogError extends Throwable
{
}
