package co.renrorio.directed.directlink.presentation.data.model.installation.kitdump

import com.google.common.collect.Maps

object KitDumpDeserializer {

  /**
   * Parses variables separated by "++++", each written as "name==== b1 b2 ..." with decimal byte values
   */
  fun deserialize(kitDump: String): Map<String, ByteArray> {
    val keyValTable = Maps.newHashMap<String, ByteArray>()

    val variable = splitVariables(kitDump)

    for (aVariable in variable) {
      val keyVal = splitVariable(aVariable)

      // A variable with no bytes after the separator yields an empty value.
      val value = splitBytes(keyVal.getOrElse(1) { "" })

      // A repeated name overwrites the earlier value.
      keyValTable[keyVal[0]] = value
    }

    return keyValTable
  }

  private fun splitVariables(kitDump: String): Array<String> {
    return kitDump.split("\\+{4}".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()
  }

  private fun splitVariable(variable: String): Array<String> {
    // The separator includes an optional trailing space, so "a==== 1 2" gives "a" and "1 2".
    return variable.split("==== ?".toRegex())
        .dropLastWhile { it.isEmpty() }.toTypedArray()
  }

  private fun splitBytes(stringOfBytes: String): ByteArray {
    // Only trailing empty tokens are dropped. "1 2 " gives two tokens, but a double space inside
    // leaves an empty token.
    val stringArrayOfBytes = stringOfBytes.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()

    val value = ByteArray(stringArrayOfBytes.size)

    for (y in value.indices) {
      // Tokens are parsed as decimal and narrowed to a byte, so 200 becomes -56. A non-numeric
      // token throws NumberFormatException.
      value[y] = Integer.parseInt(stringArrayOfBytes[y]).toByte()
    }

    return value
  }
}
