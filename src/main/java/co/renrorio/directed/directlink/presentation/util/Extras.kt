package co.renrorio.directed.directlink.presentation.util

class Extras {
    /**
     * These are Intent and Bundle keys. Sender and receiver must use the same constant and the
     * value type noted on it. const vals are inlined into callers, so changing a string means
     * every user must be rebuilt.
     */
    companion object {
        /**
         * String - name of the device
         */
        const val EXTRA_DEVICE_NAME = "extra_device_name"

        /**
         * String - MAC address of the device
         */
        const val EXTRA_MAC_ADDRESS = "extra_mac_address"

        /**
         * Unlike most keys here, this one has no extra_ prefix. Code must match it exactly.
         */
        const val EXTRA_PAIRING_FROM = "pairingFrom"


        const val EXTRA_PROPERTY_NAME = "extra_property_name"

        const val EXTRA_ITEMS = "extra_items"

        /**
         * Boolean - flag indicating if is allowed to pair in installer(permission apps status = ALLOWED) or should have a
         *  manual security verification - test app
         */
        const val EXTRA_IS_PAIRING_MODE = "extra_pairing_mode"

        /**
         * Boolean - flag indicating pairing to a TBus
         */
        const val EXTRA_HAS_MASTER = "extra_has_master"

        /**
         * Boolean - flag indicating if is allowed to make installs flow.
         */
        const val EXTRA_IS_INSTALLER_ALLOWED = "extra_installer_allowed"

        /**
         * Integer - wich index should show up as selected from a given list
         */
        const val EXTRA_SELECTED_INDEX = "extra_selected_index"

        const val EXTRA_INTERNAL_FILE_EXISTS = "extra_internal_file_exists"

        const val EXTRA_FILE_URI = "extra_file_uri"
        /**
         * Paired with EXTRA_FILE_URI, but stored under a separate key.
         */
        const val EXTRA_FILE_TR_URI = "extra_file_tr_uri"

        const val EXTRA_FILE_SIGNATURE_URI = "extra_file_signature_uri"

        const val EXTRA_FILE_FILTER = "extra_file_filter"

        const val EXTRA_DIRECTORY = "extra_directory"

        const val EXTRA_FILENAME = "extra_filename"

        /**
         * Integer - index position result from file selection on list
         */
        const val EXTRA_INDEX_POSITION_FILE_SELECTOR = "extra_index_position_file_selector"

        const val EXTRA_DELETE_NVFS = "extra_delete_nvfs"

        const val EXTRA_FIRMWARE_VERSION = "extra_firmware_version"

        /**
         * Long - The max duration accepted
         */
        const val EXTRA_CUSTOM_AUDIO_MAX_DURATION = "extra_custom_audio_max_duration"

        /**
         * Activity Alias
         */
        const val EXTRA_PAIRING_SCREEN_TARGET = "extra_target"

        /**
         * String - Url that should be used to download the file
         */
        const val EXTRA_DOWNLOAD_FILE_URL = "extra_download_file_url"

        /**
         * Kept separate from EXTRA_DOWNLOAD_FILE_URL so the file and its signature can come from
         * different URLs.
         */
        const val EXTRA_SIGNATURE_DOWNLOAD_FILE_URL = "extra_signature_download_file_url"


        const val EXTRA_FEATURE_ID = "extra_feature_id"

        const val EXTRA_DELAY_BEFORE_SHOW_SUCCESS = "extra_delay_before_show_success"

        const val EXTRA_FROM_PAIR_TO = "extra_from_pair_to"

        /**
         * String - the channel level integer value
         */
        const val EXTRA_CHANNEL_LEVEL = "extra_channel_level"

        const val EXTRA_BACK_PRESSED = "extra_back_pressed"

        /**
         * Stores log directory passed from file
         */
        const val EXTRA_DECODE_DIR_FROM_FILE_DATA = "extra_decode_path_from_file"

        /**
         * Store device image for display
         */
        const val EXTRA_DEVICE_IMAGE_URL = "extra_device_image_url"

        /**
         * This key starts with extras_, not extra_. A search by prefix will not find it.
         */
        const val EXTRA_FROM_GUIDES = "extras_from_guides"
    }
}
