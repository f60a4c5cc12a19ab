/*
 * A single news entry with a timestamp, headline, content and title. Gson fills the fields from
 * the JSON keys named in SerializedName, and Parceler copies them field by field in FIELD mode,
 * which is why the fields are package-private and an empty constructor exists.
 */
package co.renrorio.directed.directlink.presentation.data.model.news;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.threeten.bp.LocalDateTime;

/**
 * A news entry, a line in the list of News
 */
@Parcel(Parcel.Serialization.FIELD)
public class News implements DisplayableItem {
    /**
     * JSON keys are capitalized as in the payload; renaming a field does not change its key.
     */
    @SerializedName("LocalDateTime")
    LocalDateTime mLocalDateTime;
    @SerializedName("Headline")
    String mHeadline;
    @SerializedName("Content")
    String mContent;
    @SerializedName("Title")
    String mTitle;

    @ParcelConstructor
    public News() {
        //nothing, will be set field by field
    }

    public News(LocalDateTime localDateTime, String headline, String content, String title) {
        mLocalDateTime = localDateTime;
        mHeadline = headline;
        mContent = content;
        mTitle = title;
    }

    public LocalDateTime getLocalDateTime() {
        return mLocalDateTime;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }
}
