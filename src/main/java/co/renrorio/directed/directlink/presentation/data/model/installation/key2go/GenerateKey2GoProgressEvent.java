/*
 * Names the stage a key-generation run has reached, with no further detail. The constructor is
 * private, so instances come only from the five factories, one for each Stage constant. toString
 * returns that constant's name, such as GENERATING_KEY.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.key2go;

public final class GenerateKey2GoProgressEvent {

    private Stage mStage;

    private GenerateKey2GoProgressEvent(Stage stage) {
        mStage = stage;
    }

    public static GenerateKey2GoProgressEvent gatheringData() {
        return new GenerateKey2GoProgressEvent(Stage.GATHERING_DATA);
    }

    public static GenerateKey2GoProgressEvent validatingData() {
        return new GenerateKey2GoProgressEvent(Stage.VALIDATING_DATA);
    }

    public static GenerateKey2GoProgressEvent checkingForPreComputedKey() {
        return new GenerateKey2GoProgressEvent(Stage.CHECKING_PRE_COMPUTED_KEY);
    }

    public static GenerateKey2GoProgressEvent generatingKey() {
        return new GenerateKey2GoProgressEvent(Stage.GENERATING_KEY);
    }

    public static GenerateKey2GoProgressEvent writingKey() {
        return new GenerateKey2GoProgressEvent(Stage.WRITING_KEY);
    }

    public Stage getStage() {
        return mStage;
    }

    @Override
    public String toString() {
        return mStage.toString();
    }

    /**
     * Separate from GenerateKey2GoProgress.Stage: it adds GATHERING_DATA and has no queue or done
     * stage.
     */
    public enum Stage {
        GATHERING_DATA, VALIDATING_DATA, CHECKING_PRE_COMPUTED_KEY, GENERATING_KEY, WRITING_KEY
    }
}
