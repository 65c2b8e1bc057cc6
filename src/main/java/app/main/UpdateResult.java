/*
 * Immutable value holding a server address and path together with version data for an app update.
 * full_url joins address and path, ConfigLoadAction opens that address, and
 * ExternalLinkDialogListener opens apkUrl. The constructor passes its four strings to h0.f_2.e
 * before storing them. equals, hashCode and toString each cover all eight fields.
 */
package app.main;

public final class UpdateResult {
    public final String address;
    public final String path;
    /**
     * The remaining version fields are only stored and compared here; the logic that interprets
     * them is outside this class.
     */
    public final int versionCode;
    public final String versionName;
    public final String apkUrl;
    public final boolean mandatory;
    public final int minVersion;
    public final boolean configLoaded;

    public UpdateResult(String adres, String yol, int surum, String surumAdi,
                        String apkUrl, boolean zorunluMu, int enAzSurum,
                        boolean yapilandirmaOkundu) {
        h0.f_2.e(adres, "adres");
        h0.f_2.e(yol, "yol");
        h0.f_2.e(surumAdi, "surumAdi");
        h0.f_2.e(apkUrl, "apkUrl");
        this.address = adres;
        this.path = yol;
        this.versionCode = surum;
        this.versionName = surumAdi;
        this.apkUrl = apkUrl;
        this.mandatory = zorunluMu;
        this.minVersion = enAzSurum;
        this.configLoaded = yapilandirmaOkundu;
    }

    public final String full_url() {
        // Plain concatenation with no separator: address "x" and path "/y" give "x/y", while path
        // "y" would give "xy".
        return address + path;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateResult)) return false;
        UpdateResult that = (UpdateResult) o;
        // Strings are compared with h0.f_2.a, and the other fields with plain ==.
        if (!h0.f_2.a(address, that.address)) return false;
        if (!h0.f_2.a(path, that.path)) return false;
        if (versionCode != that.versionCode) return false;
        if (!h0.f_2.a(versionName, that.versionName)) return false;
        if (!h0.f_2.a(apkUrl, that.apkUrl)) return false;
        if (mandatory != that.mandatory) return false;
        if (minVersion != that.minVersion) return false;
        return configLoaded == that.configLoaded;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with the usual multiplier 31, so objects
        // that are equal get equal hash codes.
        int result = address.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + Integer.hashCode(versionCode);
        result = 31 * result + versionName.hashCode();
        result = 31 * result + apkUrl.hashCode();
        result = 31 * result + Boolean.hashCode(mandatory);
        result = 31 * result + Integer.hashCode(minVersion);
        result = 31 * result + Boolean.hashCode(configLoaded);
        return result;
    }
    
    @Override
    public final String toString() {
        // Labels use the constructor's parameter names rather than the field names.
        return "Sonuc(adres=" + address + ", yol=" + path
                + ", surum=" + versionCode + ", surumAdi=" + versionName
                + ", apkUrl=" + apkUrl + ", zorunluMu=" + mandatory
                + ", enAzSurum=" + minVersion
                + ", yapilandirmaOkundu=" + configLoaded + ")";
    }
}
