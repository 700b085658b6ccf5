package com.pelredor.myoliftqt.data.api.base

/**
 * Where a firmware file stands: fetched and saved by ApiRepository.downloadFirmware, then
 * installed on the device by the DFU update.
 */
enum class FirmwareFileStage {
    DOWNLOADING,
    DOWNLOADED,
    SAVED,
    ERROR,
    INSTALLING,
    INSTALLED
}
