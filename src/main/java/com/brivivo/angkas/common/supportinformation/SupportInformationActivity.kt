/*
 * Provides a base activity for support screens that opens email and call intents built by
 * CommonUtil and fills TextViews with clickable spans. The spans cover two support phone numbers
 * and the privacy and terms links. Each span shows formatted or resource text, but its click
 * handler receives the raw number or URL. Setting LinkMovementMethod after the text is what makes
 * the spans respond to taps.
 */
package com.brivivo.angkas.common.supportinformation

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.base.BaseActivity
import com.brivivo.angkas.common.utils.CommonTextUtil
import com.brivivo.angkas.common.utils.CommonUtil

abstract class SupportInformationActivity<VB : ViewBinding> : BaseActivity<VB>(),
  SupportInformationContract.View {

  companion object {

    /**
     * Appended after the second hyphen in every formatted number of five or more characters.
     */
    private const val SUFFIX_ANGKAS = "ANGKAS"
  }

  protected lateinit var presenter: SupportInformationContract.Presenter

  override fun navigateToEmailSupport(email: String) {
    startActivity(CommonUtil.buildEmailIntent(email))
  }

  override fun navigateToPhoneSupport(phoneNumber: String) {
    startActivity(CommonUtil.buildCallIntent(phoneNumber))
  }

  protected fun setPhoneNumberSupportContent(
    textColorHtmlHighlight: Int,
    textView: TextView,
    supportPhoneOne: String,
    supportPhoneTwo: String,
    supportPhoneSchedule: String
  ) {

    // Only the first five characters appear in the text; a shorter number is shown as it is.
    val supportPhoneOneFormatted = formatSupportPhoneNumber(supportPhoneOne)
    // Only the visible text is formatted: the click lambdas below pass the unformatted numbers, so
    // the dialer still gets the full number.
    val supportPhoneTwoFormatted = formatSupportPhoneNumber(supportPhoneTwo)

    val contentSpannableSupportPhoneOne = CommonTextUtil.createLinkSpan(
      supportPhoneOneFormatted,
      textColorHtmlHighlight
    ) { navigateToPhoneSupport(supportPhoneOne) }

    val contentSpannableSupportPhoneTwo = CommonTextUtil.createLinkSpan(
      supportPhoneTwoFormatted,
      textColorHtmlHighlight
    ) { navigateToPhoneSupport(supportPhoneTwo) }

    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(contentSpannableSupportPhoneOne)
    // The two phone spans end up laid out as "<first> or <second>".
    spannableStringBuilder.append(" or ")
    spannableStringBuilder.append(contentSpannableSupportPhoneTwo)

    textView.setText(
      spannableStringBuilder,
      TextView.BufferType.SPANNABLE
    )
    // Without this movement method, ClickableSpans draw as links but ignore taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
  }

  protected fun setPrivacyAndTermsLabel(
    textColorHtmlHighlight: Int,
    textView: TextView,
    privacyPolicyUrl: String,
    termsOfServiceUrl: String
  ) {
    val contentSpannablePrivacyPolicy = CommonTextUtil.createLinkSpan(
      text = getString(R.string.text_label_privacy_policy),
      color = textColorHtmlHighlight
    ) {
      // The privacy label opens its URL through navigateToInAppBrowser, not through an external
      // intent.
      navigateToInAppBrowser(privacyPolicyUrl)
    }

    val contentSpannableTermsOfService = CommonTextUtil.createLinkSpan(
      text = getString(R.string.text_label_terms_of_service),
      color = textColorHtmlHighlight
    ) {
      navigateToInAppBrowser(termsOfServiceUrl)
    }

    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(contentSpannablePrivacyPolicy)
    // The labels are joined as "<privacy label> & <terms label>", each one tappable.
    spannableStringBuilder.append(" & ")
    spannableStringBuilder.append(contentSpannableTermsOfService)

    textView.setText(
      spannableStringBuilder,
      TextView.BufferType.SPANNABLE
    )
    textView.movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * Adds hyphen around support phone "number".
   * Previous:
   * 0123456789
   * To:
   * 0123-4-ANGKAS
   */
  private fun formatSupportPhoneNumber(supportPhone: String): String {
    // Guards substring(4, 5), which would throw StringIndexOutOfBoundsException on shorter input;
    // for example, "12345" becomes "1234-5-ANGKAS", while "1234" is returned unchanged.
    if (supportPhone.length < 5) return supportPhone

    // Get first 4 characters
    val firstPart = supportPhone.substring(0, 4)

    // Get 5th character
    val secondPart = supportPhone.substring(4, 5)

    // Join all the characters around hyphens
    return "$firstPart-$secondPart-$SUFFIX_ANGKAS"
  }
}
