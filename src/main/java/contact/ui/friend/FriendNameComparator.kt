package contact.ui.friend

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.FriendInfo

/**
 * Orders friends by the first pinyin letter of their name; entries whose letter equals [topLetter] go last.
 */
class FriendNameComparator(val topLetter: String) : Comparator<FriendInfo> {
    override fun compare(left: FriendInfo, right: FriendInfo): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(topLetter, left, right), null,
            null, true, 6569
        )
        if (result.isSupported) {
            return result.result as Int
        }

        // Equal letters return 0, so two topLetter entries tie. The topLetter checks must come
        // before compareTo, or those entries would sort alphabetically instead of last.
        return when {
            left.nameFirstPinyin == right.nameFirstPinyin -> 0

            left.nameFirstPinyin == topLetter -> 1
            right.nameFirstPinyin == topLetter -> -1

            else -> left.nameFirstPinyin.compareTo(right.nameFirstPinyin)
        }
    }

}
