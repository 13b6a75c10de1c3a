package id.garrotia.vivaeditor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "id.garrotia.vivaeditor";
}
