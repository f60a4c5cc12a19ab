/*
 * Holds one news item that Gson fills from the JSON keys StartDate, headline and contents, and
 * that Parceler copies field by field.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.news;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

/**
 * Parceler's FIELD serialization relies on the public no-argument constructor below.
 */
@Parcel(value = Parcel.Serialization.FIELD)
public class NewsResponse {
  @SerializedName("StartDate")
  String mStartDate;
  @SerializedName("headline")
  String mHeadline;
  @SerializedName("contents")
  String mContent;

  public NewsResponse() {
  }

  public NewsResponse(final String startDate,
                      final String headline,
                      final String content) {
    mStartDate = startDate;
    mHeadline = headline;
    mContent = content;
  }

  @Override
  public String toString() {
    // Joins the start date and headline with one space; a null field prints as "null", so a
    // headline-only item gives "null Sale".
    return String.format(Locale.US, "%s %s", mStartDate, mHeadline);
  }

  public String getStartDate() {
    return mStartDate;
  }

  public String getHeadline() {
    return mHeadline;
  }

  public String getContent() {
    return mContent;
  }
}
