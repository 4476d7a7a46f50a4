/*
 * Gson type token for ArrayList<DynCommentReturnVo>, used by DynCommentHandler to parse a page of
 * comments that is appended on first load or footer refresh.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentListToken extends TypeToken<ArrayList<DynCommentReturnVo>>
{
    final DynCommentHandler handler;

    CommentListToken(DynCommentHandler dynCommentHandlerRef)
    {
        handler = dynCommentHandlerRef;
    }
}
