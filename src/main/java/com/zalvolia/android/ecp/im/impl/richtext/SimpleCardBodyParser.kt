/*
 * Turns a card body string into styled text: mention tags like <at id=42></at> become @name spans,
 * and [title]({json}) links become clickable titles. parse handles mentions first and links
 * second. Each loop replaces one match through replaceRange and then rescans the rebuilt text from
 * the start. getAtUserIds only extracts mention ids and adds no styling. A failure on one match is
 * logged, and that match stays as raw text because the matcher then moves past it.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import app.task.GsonUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.MultiPortURL
import com.zalvolia.android.ecp.ui.getScale
import java.util.regex.Matcher
import java.util.regex.Pattern

object SimpleCardBodyParser {
  /**
   * Group 1 is either "all" or the digit id, e.g. <at id=42></at> gives "42".
   */
  private const val AT_PATTERN = "<at\\s+id=(all|\\d+)\\s*></at>"
  /**
   * Group 1 is the bracketed title and group 2 the parenthesized JSON object, both matched lazily
   * so adjacent links stay separate.
   */
  private const val LINK_PATTERN = "(\\[[\\s\\S]*?\\])(\\(\\{[\\s\\S]*?\\}\\))"
  private const val TAG = "SimpleCardBodyParser"

  /**
   * Returns a copy of text with the matcher's current range replaced by spannableString;
   * subSequence carries the surrounding spans over, so earlier replacements keep their styling.
   */
  private fun replaceRange(
    text: SpannableString,
    matcher: Matcher,
    spannableString: SpannableString
  ): SpannableString {
    val builder = SpannableStringBuilder()
    val start = matcher.start()
    val end = matcher.end()

    builder.append(text.subSequence(0, start))
    builder.append(spannableString)
    builder.append(text.subSequence(end, text.length))
    return SpannableString(builder)
  }

  fun getAtUserIds(text: String): List<Long> {
    val result = mutableListOf<Long>()

    val pattern =
      Pattern.compile(AT_PATTERN)
    val matcher = pattern.matcher(text)
    while (matcher.find()) {
      try {
        // Both "all" and ids too long for a Long yield 0, so <at id=all></at><at id=42></at> gives
        // [0, 42].
        val atId = matcher.group(1)?.toLongOrNull() ?: 0L
        result.add(atId)
      } catch (e: Exception) {
        LogDelegator.e(TAG, "getAtUserIds: $text, $e")
      }
    }
    return result
  }

  fun parse(activity: Activity, text: String): CharSequence {
    LogDelegator.d(TAG, "parse: $text")
    var spannableContent = SpannableString(text)

    val atPattern = Pattern.compile(AT_PATTERN)
    var atMatcher = atPattern.matcher(spannableContent)
    // The matcher is rebuilt after each replacement because offsets shift; find() then restarts at
    // index 0 and reaches the next tag still left.
    while (atMatcher.find()) {
      try {
        val atId = atMatcher.group(1)

        // For "all", userId stays 0, so it gets the plain colour unless the self id is also 0, and
        // it gets no click span.
        val permanent = atId == "all"
        var userId = 0L
        val atName = if (permanent) {
          IMApi.IMApiHelper.getFormattedString(R.string.im_input_at_all).let { "@$it" }
        } else {
          userId = atId?.toLongOrNull() ?: 0L
          UserCenter.getUserName(userId).let {
            "@$it"
          }
        }

        val spannableString = SpannableString(atName)

        // Self mentions get a rounded background; both size arguments are scaled by getScale() and
        // density and then rounded, e.g. scale 1 and density 3 give 60 and 12 px.
        val backgroundSpan: CharacterStyle = if (userId != UserCenter.getSelfUserId()) {
          // 其他人
          ForegroundColorSpan(IMApi.IMApiHelper.getColorCompat(R.color.at_text_color))
        } else {
          // 自己
          RoundBackgroundColorSpan(
            IMApi.IMApiHelper.getColorCompat(R.color.at_bg_color),
            Color.WHITE,
            (getScale() * 20 * AppConfigDelegate.getContext().resources.displayMetrics.density + 0.5f).toInt(),
            (getScale() * 4 * AppConfigDelegate.getContext().resources.displayMetrics.density + 0.5f).toInt()
          )
        }

        spannableString.setSpan(backgroundSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!permanent) {
          spannableString.setSpan(
            UserClickSpan(userId),
            0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }

        spannableContent =
          replaceRange(spannableContent, atMatcher, spannableString)
        atMatcher = atPattern.matcher(spannableContent)
      } catch (e: Exception) {
        LogDelegator.e(TAG, "parse: $spannableContent, $e")
      }
    }

    val linkPattern = Pattern.compile(LINK_PATTERN)
    var linkMatcher = linkPattern.matcher(spannableContent)
    while (linkMatcher.find()) {
      try {
        // [title]({MultiPortURL json})
        val text = linkMatcher.group(1)?.let { it.substring(1, it.length - 1) } ?: ""
        // Strips the parentheses, leaving the {...} JSON for Gson; an empty result becomes null.
        val linkRaw =
          linkMatcher.group(2)?.let { linkRaw ->
            linkRaw
              .substring(1, linkRaw.length - 1)
              .let { if (it.isEmpty()) null else it }
          }
        val link = if (linkRaw != null) {
          try {
            // Malformed JSON yields null instead of aborting this link.
            GsonUtils.GSON.fromJson(linkRaw, MultiPortURL::class.java)
          } catch (e: Exception) {
            null
          }
        } else null
        var androidURL = link?.androidURL
        // androidURL is preferred, then uRL, then an empty string, so a link whose JSON has only
        // uRL still opens that.
        androidURL = when {
          androidURL != null -> androidURL
          link != null -> link.uRL ?: ""
          else -> ""
        }

        // The title gets the mention colour and a click span with the chosen URL, even when that
        // URL is empty.
        text.let {
          val spannableString = SpannableString(text)

          val textForegroundColorSpan =
            ForegroundColorSpan(IMApi.IMApiHelper.getColorCompat(R.color.at_text_color))

          spannableString.setSpan(textForegroundColorSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

          val linkClickSpan = LinkClickSpan(activity, androidURL)

          spannableString.setSpan(linkClickSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          spannableContent = replaceRange(spannableContent, linkMatcher, spannableString)
          linkMatcher = linkPattern.matcher(spannableContent)
        }
      } catch (e: Exception) {
        LogDelegator.e(TAG, "parse: $spannableContent, $e")
      }
    }
    return spannableContent
  }
}
