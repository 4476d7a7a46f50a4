/*
 * Gson type token that captures ArrayList<DynCommentReturnVo> at run time, used by
 * DynCommentHandler to parse a pull-down refresh reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentHeadListToken extends TypeToken<ArrayList<DynCommentReturnVo>>
{
    final DynCommentHandler handler;

    CommentHeadListToken(DynCommentHandler dynCommentHandlerRef)
    {
        handler = dynCommentHandlerRef;
    }
}
