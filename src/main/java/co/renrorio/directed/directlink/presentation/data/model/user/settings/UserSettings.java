/*
 * Realm-persisted user settings that store region and language as enum name strings. Getters
 * convert them back through the Enums helper, and setters convert through the same helper, so the
 * stored columns stay plain strings.
 */
package co.renrorio.directed.directlink.presentation.data.model.user.settings;

import co.renrorio.directed.directlink.presentation.data.helper.Enums;

import io.realm.RealmObject;

public class UserSettings extends RealmObject {

    private String mRegion;
    private String mLanguage;

    /**
     * The no-argument constructor writes constant names directly, so a fresh record defaults to
     * CANADA and ENGLISH.
     */
    public UserSettings() {
        this.mRegion = Region.CANADA.name();
        this.mLanguage = Language.ENGLISH.name();
    }

    public UserSettings(Region region, Language language) {
        setRegion(region);
        setLanguage(language);
    }

    public Region getRegion() {
        return Enums.valueOf(Region.class, mRegion);
    }

    public void setRegion(Region region) {
        mRegion = Enums.name(region);
    }

    public Language getLanguage() {
        return Enums.valueOf(Language.class, mLanguage);
    }

    public void setLanguage(Language language) {
        mLanguage = Enums.name(language);
    }

}
