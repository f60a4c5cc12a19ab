/*
 * Splits compact JWT strings held in fields into their dot-separated segments, base64-decodes the
 * header or payload and reads named JSON fields from them. verifySignature rebuilds the signing
 * input from SAMPLE_TOKEN's decoded header and payload, turns its raw signature into DER and
 * checks it against the PEM key in EC_PUBLIC_KEY_SAMPLE. generateSessionAuth builds and signs a
 * new ES256 token carrying DKEY, and createSignature gives a hex HMAC-SHA256 of any string. No
 * method changes a field, so calls can come in any order.
 */
package com.ixsafen.voxxware.secure

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import org.apache.commons.codec.binary.Hex
import org.json.JSONObject
import timber.log.Timber
import java.math.BigInteger
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class JWTFunctions {

    /**
     * Compact token of three dot-separated segments; the methods using it read segment 0 as
     * header, 1 as payload and 2 as signature.
     */
    val SAMPLE_TOKEN =
        "eyJhbGciOiJFUzI1NiIsInR5cCI6IkpXVCJ9.eyJ0eXBlIjoiYXV0aF9yZXEiLCJpYXQiOjE2MzUzNDI4MzUsIm5iZiI6MTYzNTM0MjgzNSwiZXhwIjoxNjY2ODc4ODM1LCJ0c3RwIjoxNjQ1MzQyODM1LCJka2V5IjoiWlhsS2FHSkhZMmxQYVVwR1ZYcEpNVTVwU1hOSmJsSTFZME5KTmtscmNGaFdRMG81TG1WNVNqQmxXRUpzU1dwdmFWcEhkR3hsVTBselNXMXNhR1JEU1RaTlZGbDZUbFJOTUUxcVozcE9VM2RwWW0xS2JVbHFiM2hPYWsweFRYcFJlVTlFVFRGTVEwcHNaVWhCYVU5cVJUSk9hbGswVG5wbk5FMTZWWE5KYlhBd1lWTkpOazVxUVROTlZFa3hUbFJKTlV4RFNqSmhWelJwVDJsSk1WSXdSa1pXYTA1TVZucFdURk5xU1RGTlZGRXlUVk5KYzBsdFdteFpXRkZwVDJsS1RWUXdUa3htUmxaUFZFVTVSRk16ZUVsVU1VcFBTV2wzYVdOSVZtbEphbTlwVEZNd2RFeFRNVU5TVldSS1ZHbENVVlpWU2sxVFZVMW5VekJXV2t4VE1IUk1VekZqV0VjMVRsTlZiRU5UVjNCQ1ZHdEtibUV6Um05aE1teElUMWhqZDFGclJsSlNWVnBDVVZVNVJGRldSVFJSVlRGS1UxVktSRm93ZEVSUlZrWkdVVmhSY2s0elVucE5SWGhRVWpKU1NsTkVXa0paYTNoSVdUSldkVlJ0T1VoaGJWWjNWVlZLVTJKSFVuVlZSazVGVjFWc1VHSlhUbWxTUmtKNFN6SnZOVmt3TVZKTk1HUlNaRlZzU21WV1NtRlRla0pWWW10c1QyUnJkR0ZSVmxWM1kyMXdkMDlGTUhaVGJsSTFVa1pDVVZSc1FsWlRibHBYWWtac1NFNXRWa0pTYmxadFUxVlNWR05XWnpOUk0yZzBVa1pDVEZWcVVuQlNibFY2V1ZabmVtUnJNSGhqYlVaU1lWVlNNR05GTlc5VVZGRXpZek5DZVdGSFdrNWFSMVozVkhwa1lXTXpUazVhTVZaV1lXcE9WVmRIVWtKYU1uZzFVMFJHTVZORVFuTlNWMXAwWWpGc1YxWnRkRFZpVlhodVVqQktZV013VmpST2JsWjJZMWhPUTJScmJFeE5iVlV5VFZWd1JtRklWazFOYkdocldrUlNZVkpYWTNoVlZXUlBUa1prYW1KSFdYSldSM1IwVVZWNFlWTlhjSFJhZW14RFQxUldRbFpXWkZOU1YzUkxUVVZTUjFNelZrUmpNbk14WVZod00xTXhSVE5UZWxveVZWVldURTB6U20xVVJrWkpVVzVTVVdKSE9YSmhNVlUwVjBOMGVrNUhkRU5MZW1keVdtdFZkazlJVmpGaWJFWmFWRWRXVkZveFdsZGlhMDVHVTFoT2VsZFlhSFJWTUZWNVl6QTROVnBZYUhOa01uQnlUa2hLV2xKSVpGQlhWRTVUVFVkS1JHRnVRbGRsV0VKSVpEQnNSVkZXUmtKUmJIaGpZbWt3ZEV4VE1IUlNWVFZGU1VaQ1ZsRnJlRXBSZVVKTVVsWnJkRXhUTUhSTVUwbzVMbE10Vkc5Q01FeDFTSGxIYVdGWGNrOTZWRlpqVFhaV2FUZEliSGt0TkRCU1JYWTBNVTFOYUhoNGJrZHdWREkzWHpkb1lraG5NVUprWkRFdGEycERabXROV2xwcWJVSndTbVJ3Ymxsb1ZHSjZiR0YxZDBWMyJ9.LY7PfB0LW9waQbcHj2mgrRvD3nFtMuPym0ypyeaN1qFkecQUMP714YGdZ3ohegEuIF81LyUaGU33_HEGYp6Kbg"

    /**
     * Also split into dot-separated segments: its payload is read for the pub field and its first
     * segment for alg and typ.
     */
    val SAMPLE_PULIC_KEY =
        "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJ0eXBlIjoiZGtleSIsImlhdCI6MTYzNTM0MjgzNSwibmJmIjoxNjM1MzQyODM1LCJleHAiOjE2NjY4Nzg4MzUsImp0aSI6NjA3MTI1NTI5LCJ2aW4iOiI1R0FFVkNLVzVLSjI1MTQ2MSIsImZlYXQiOiJMT0NLfFVOTE9DS3xIT1JOIiwicHViIjoiLS0tLS1CRUdJTiBQVUJMSUMgS0VZLS0tLS1cXG5NSUlCSWpBTkJna3Foa2lHOXcwQkFRRUZBQU9DQVE4QU1JSUJDZ0tDQVFFQXQrN3RzMExPR2RJSDZBYkxHY2VuTm9HamVwUUJSbGRuUFNEWUlPbWNiRFBxK2o5Y01RM0dRdUlJeVJaSzBUbklOdktaQVUwcmpwOE0vSnR5RFBQTlBVSnZWbFlHNmVBRnVmSURTcVg3Q3h4RFBLUjRpRnUzYVgzdk0xcmFRaUR0cE5oTTQ3c3ByaGZNZGVwTzdac3NNZ1VVajNUWGRBZ2x5SDF1SDBsRWZtb1lWVmt5bUxnR0Jac0V4NnVvcXNCdklLMmU2MUpFaHVMMlhkZDRaRWcxUUdONFdjbGYrVGttQUxaSWptZzlCOTVBVVdSRWtKMERGS3VDc2s1aXp3S1E3SzZ2UUVLM3JmTFFIQnRQbG9ra1U4WCtzNGtCKzgrZkUvOHV1blFZTGVTZ1ZWbkNFSXNzWXhtU0Uyc085ZXhsd2prNHJZRHdPWTNSMGJDanBWeXBHd0lEQVFBQlxcbi0tLS0tRU5EIFBVQkxJQyBLRVktLS0tLSJ9.o8QKM8OFEU5WmNqHXX8asqUkM1wt8PYQVGimkLLP_bwbBTX5JuPPIRGXsmFVJkuoSPq3w39i4s8NLNiaU60pE2pRMcw0h1FzBID2FTZ7a2HPjJB2OyOMpmze4oMEqe5_zNYN0paPFBullJTMU0vcZ0N_Ei_Z8S_Gr7fFUKQTNjO0zgKwCBwZZARMAA4R4Mby5Gl3cYOwVUXJi1AkgUqtp7SISv7q_bzHTwO7WtmMdceI8OD2X0UtRPc8_eQdhtHOSPGYjWnWAvlb8LKwSWAwWGBUdXoPDpnze1hCH2POXcs8skntHFldvfWmNsA5WGAsWLfCoNzMrXWLUNyCYvYA"

    /**
     * PEM text with no line breaks, so verifySignature cuts the body out by marker text rather
     * than by lines.
     */
    val EC_PUBLIC_KEY_SAMPLE =
        "-----BEGIN PUBLIC KEY-----MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEJ+NrofcEF4stVWjHXp1Nn1G4dbHCzlGMCVf3sHjWuqDps15WiLKdVHzLDV2rIlwIUOqcwU7lSStwIGFQBf5oCw==-----END PUBLIC KEY-----"

    /**
     * generateSessionAuth base64-encodes its UTF-8 bytes once more, without line wrapping, and
     * uses the result as the dkey claim.
     */
    val DKEY =
        "ZXlKaGJHY2lPaUpGVXpJMU5pSXNJblI1Y0NJNklrcFhWQ0o5LmV5SjBlWEJsSWpvaVpHdGxlU0lzSW1saGRDSTZNVFl6TlRNME1qZ3pOU3dpYm1KbUlqb3hOak0xTXpReU9ETTFMQ0psZUhBaU9qRTJOalk0TnpnNE16VXNJbXAwYVNJNk5qQTNNVEkxTlRJNUxDSjJhVzRpT2lJMVIwRkZWa05MVnpWTFNqSTFNVFEyTVNJc0ltWmxZWFFpT2lKTVQwTkxmRlZPVEU5RFMzeElUMUpPSWl3aWNIVmlJam9pTFMwdExTMUNSVWRKVGlCU1UwRWdVRlZDVEVsRElFdEZXUzB0TFMwdFhGeHVUVWxKUWtOblMwTkJVVVZCZENzM2RITXdURTlIWkVsSU5rRmlURWRqWlc1T2IwZHFaWEJSUWxKc1pHNVFVMFJaU1U5dFkySkVVSEVyYWpsalRWRXpSMUYxU1VsNVVscExNRlJ1U1U1MlMxcEJWVEJ5YW5BNFRTOUtkSGxFVUZCT1VGVktkbFpzV1VjMlpVRkdkV1pKUkZOeFdEZERlSGhFVUV0U05HbEdkVE5oV0ROMlRURnlZVkZwUkhSd1RtaE5ORGR6Y0hKb1prMWtaWEJQTjFwemMwMW5WVlZxTTFSWVpFRm5iSGxJTVhWSU1HeEZabTF2V1ZaV2EzbHRUR2RIUWxwelJYZzJkVzl4YzBKMlNVc3laVFl4U2tWb2RVd3lXR1JrTkZwRlp6RlJSMDQwVjJOc1ppdFVhMjFCVEZwSmFtMW5PVUk1TlVGVlYxSkZhMG93UkVaTGRVTnphelZwZW5kTFVUZExOblpSUlVzemNtWk1VVWhDZEZCc2IydHJWVGhZSzNNMGEwSXJPQ3RtUlM4NGRYVnVVVmxNWlZOblZsWnVRMFZKYzNOWmVHMVRSVEp6VHpsbGVHeDNhbXMwY2xsRWQwOVpNMUl3WWtOcWNGWjVjRWQzU1VSQlVVRkNYRnh1TFMwdExTMUZUa1FnVWxOQklGQlZRa3hKUXlCTFJWa3RMUzB0TFNKOS5rbWR0ZzJDanRidmNFUmVrVlluc1hqbmpaU2lUa1g3bXhqbERKOGNYSlBHN2dJaERQNkJtZV95NVNnLVREWUxkMUNmVnRSUkwxN1dRSENCNmlsak01UQ"


    /**
     * The regex \\. splits on literal dots; an unescaped dot would match every character. Throws
     * if the token has fewer than two segments or the segment is not valid basic base64.
     */
    fun decodeJWTFullPayload(): String {
        return String(
            Base64.getDecoder().decode(SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()[1])
        )
    }

    /**
     * Throws JSONException when the payload has no dkey entry.
     */
    fun decodeJWTTokenDKey(): String {
        val payload =
            String(Base64.getDecoder().decode(SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()[1]))
        return JSONObject(payload).getString("dkey")
    }

    /**
     * Same decoding as for SAMPLE_TOKEN, but applied to SAMPLE_PULIC_KEY, returning its pub field.
     */
    fun decodeJWTPublicKey(): String {
        val payload =
            String(
                Base64.getDecoder()
                    .decode(SAMPLE_PULIC_KEY.split("\\.".toRegex()).toTypedArray()[1])
            )
        return JSONObject(payload).getString("pub")

    }

    /**
     * Each claim is read only to check it is present: getString throws on a missing key and every
     * result is discarded, so the method returns normally only when all six keys exist.
     */
    fun decodeJWTPayloadToModel() {
        val payload =
            String(
                Base64.getDecoder()
                    .decode(SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()[1])
            )
        val jsonObj = JSONObject(payload)
        jsonObj.getString("type")
        jsonObj.getString("iat")
        jsonObj.getString("nbf")
        jsonObj.getString("exp")
        jsonObj.getString("tstp")
        jsonObj.getString("dkey")
    }

    /**
     * Works on segment 0 of SAMPLE_PULIC_KEY, not SAMPLE_TOKEN; like the payload check, it only
     * confirms that alg and typ exist.
     */
    fun decodeJWTHeaderToModel() {
        val payload =
            String(
                Base64.getDecoder()
                    .decode(SAMPLE_PULIC_KEY.split("\\.".toRegex()).toTypedArray()[0])
            )
        val jsonObj = JSONObject(payload)
        jsonObj.getString("alg")
        jsonObj.getString("typ")
    }

    /**
     * Decoded header JSON of SAMPLE_TOKEN; verifySignature re-encodes it to rebuild the signing
     * input.
     */
    fun getHeaderFromJWT() : String{
        return String(
                Base64.getDecoder()
                    .decode(SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()[0])
            )

    }

    /**
     * Decoded payload JSON; same decoding as decodeJWTFullPayload.
     */
    fun getPayloadFromJWT() : String{
        return String(
            Base64.getDecoder()
                .decode(SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()[1])
        )
    }

    /**
     * Logs the result instead of returning it; exceptions from key parsing or a short signature
     * propagate to the caller.
     */
    fun verifySignature() {
        val ecVerify = Signature.getInstance("SHA256withECDSA");
        val kf = KeyFactory.getInstance("EC");
        // The PEM body between the markers is the base64 of the key's X.509 (SubjectPublicKeyInfo) form.
        val keySpec = X509EncodedKeySpec(Base64.getDecoder().decode(
            EC_PUBLIC_KEY_SAMPLE.substringAfter("-----BEGIN PUBLIC KEY-----").substringBefore("-----END PUBLIC KEY-----")));
        val pk = kf.generatePublic(keySpec)
        val publicKeyBytes = pk.encoded
        // initVerify must run before update and verify, or the Signature throws.
        ecVerify.initVerify(pk)

        // The ES256 signing input is base64url(header) + "." + base64url(payload) with padding
        // stripped, so the decoded strings are re-encoded in that form.
        val concat = encodeBase64Url(getHeaderFromJWT()) + "." + encodeBase64Url(getPayloadFromJWT())
        Timber.d("Verify concat is $concat")

        // An ES256 signature is r and s, 32 bytes each; SHA256withECDSA reads them as a DER
        // sequence of two integers.
        val rs = Base64.getUrlDecoder().decode(extractSignature())
        // BigInteger(1, ...) reads each half as unsigned; toByteArray gives its minimal
        // two's-complement form, dropping leading zeros and adding a 0x00 byte when the top bit is
        // set, as a DER INTEGER needs. A half starting 0x80 becomes 33 bytes, one starting 0x00
        // 0x12 becomes 31. copyOfRange throws if fewer than 64 bytes were decoded.
        val r = BigInteger(1, rs.copyOfRange(0, 32)).toByteArray()
        val s = BigInteger(1, rs.copyOfRange(32, 64)).toByteArray()
        ecVerify.update(concat.toByteArray())
        // DER layout: 0x30 and the total length, then 0x02, length and bytes for r, then the same
        // for s; the total counts the four tag and length bytes plus both integers. With r of 33
        // bytes and s of 32 the length byte is 69. Each integer is at most 33 bytes, so the total
        // stays at most 70 and fits the one-byte length form.
        val verified = ecVerify.verify(
            byteArrayOf(0x30, (4 + r.size + s.size).toByte(), 0x02, r.size.toByte()) + r + byteArrayOf(0x02, s.size.toByte()) + s)
        Timber.d("Verify is $verified")
    }

    /**
     * URL-safe alphabet, - and _ in place of + and /, with no = padding, as JWT segments use.
     */
    fun encodeBase64Url(raw: String) : String{
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw.toByteArray())
    }

    fun generateSessionAuth() {
        val dkeyBase64Encoded = android.util.Base64.encodeToString(DKEY.toByteArray(), android.util.Base64.NO_WRAP)
        // A fresh ES256 key pair is generated on every call, so each run signs with a different
        // private key.
        val key = Keys.keyPairFor(SignatureAlgorithm.ES256).private

        val header = HashMap<String, Any>()
        header["alg"] = "ES256"
        header["typ"] = "JWT"
        // Claims are fixed numbers, not the current time; signWith picks the algorithm from the EC
        // key, matching the ES256 header set above.
        val jws = Jwts.builder().setHeader(header).claim("type", "auth_reg").claim("iat",1635342835)
            .claim("nbf",1635342835).claim("exp",1666878835).claim("tstp",1645342835).claim("dkey",dkeyBase64Encoded)
            .signWith(key)
            .compact()
        // The compact token is only logged; nothing is returned.
        Timber.d("JWT Generated is $jws")
    }

    /**
     * The key string's UTF-8 bytes form the HMAC key, and the 32-byte digest comes back as 64
     * lowercase hex characters.
     */
    fun createSignature(data: String, key: String): String =
        Hex.encodeHexString(Mac.getInstance("HmacSHA256").apply {
            init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        }.doFinal(data.toByteArray()))

    fun extractSignature() : String{
        // Segment 2 stays base64url text; verifySignature decodes it with the URL decoder.
        val split = SAMPLE_TOKEN.split("\\.".toRegex()).toTypedArray()
        Timber.d("JWT separated ${split[2]}")
        return split[2]
    }




}
