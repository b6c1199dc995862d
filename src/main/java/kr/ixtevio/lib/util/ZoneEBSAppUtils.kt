package kr.ixtevio.lib.util

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * EBS 전용 보안 유틸리티 (AES/ECB & CBC)
 * - generateSECRETKEY : SECRETKEY 생성
 * - encryptECB : SECRETKEY 를 랜덤 생성하여 암호화
 * - decryptECB : 암호화 된 SECRETKEY 는 내부에서 복호
 */
class ZoneEBSAppUtils {
    companion object {

        const val SECRETKEY_LEN: Int = 16

        /**
         * AES/ECB/PKCS7PADDING을 이용한 데이터 암호화 (대칭키는 자동으로 생성)
         * @param sPlanText String
         * @return String
         */
        @JvmStatic
        fun encryptECB(sPlanText: String): String {

            try {
                val SECRETKEY = generateSECRETKEY()
                val encSECRETKEY = encSECRETKEY(SECRETKEY)
                val key = SecretKeySpec(SECRETKEY.toByteArray(), "AES/GCM/NoPadding")
                val cipher = Cipher.getInstance("AES/ECB/PKCS7PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val result = Base64.encode(cipher.doFinal(sPlanText.toByteArray()), Base64.DEFAULT)
                return encSECRETKEY + String(result)
            } catch (e: Exception) {
                return sPlanText
            }

        }

        /**
         * AES/ECB/PKCS7PADDING을 이용한 데이터 복호화 (대칭키는 데이터 앞부분에 숨겨진 KEY를 사용함)
         * @param sCipherText String
         * @return String
         */
        @JvmStatic
        fun decryptECB(sCipherText: String): String {
            val sSECRETKEY = getSECRETKEY(sCipherText)

            if (sSECRETKEY != "" && sSECRETKEY.length == SECRETKEY_LEN) {
                try {
                    val decryptData = sCipherText.substring(17, sCipherText.length)
                    val decByteData = Base64.decode(decryptData, Base64.DEFAULT)
                    val key = SecretKeySpec(sSECRETKEY.toByteArray(), "AES/GCM/NoPadding")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS7PADDING")
                    cipher.init(Cipher.DECRYPT_MODE, key)

                    return String(cipher.doFinal(decByteData))
                } catch (e: Exception) {
                }

            }

            return sCipherText
        }


        /**
         * AES/CBC/PKCS5PADDING을 이용한 데이터 암호화
         * @param sPlanText String
         * @return String
         */
        @JvmStatic
        fun encryptCBC(sPlanText: String): String {
            try {
                val SECRETKEY = generateSECRETKEY()
                val encSECRETKEY = encSECRETKEY(SECRETKEY)
                val ivSpec = IvParameterSpec(SECRETKEY.toByteArray())
                val key = SecretKeySpec(SECRETKEY.toByteArray(), "AES/GCM/NoPadding")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
                val result = Base64.encode(cipher.doFinal(sPlanText.toByteArray()), Base64.DEFAULT)
                return encSECRETKEY + String(result)
            } catch (e: Exception) {
                return sPlanText
            }

        }

        /**
         * AES/CBC/PKCS5PADDING을 이용한 데이터 복호화
         * @param sCipherText String
         * @return String
         */
        @JvmStatic
        fun decryptCBC(sCipherText: String): String {
            val sSECRETKEY = getSECRETKEY(sCipherText)

            if (sSECRETKEY != "" && sSECRETKEY.length == SECRETKEY_LEN) {

                try {
                    val decryptData = sCipherText.substring(17, sCipherText.length)
                    val decByteData = Base64.decode(decryptData, Base64.DEFAULT)

                    val ivSpec = IvParameterSpec(sSECRETKEY.toByteArray())
                    val key = SecretKeySpec(sSECRETKEY.toByteArray(), "AES/GCM/NoPadding")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                    cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

                    return String(cipher.doFinal(decByteData))
                } catch (e: Exception) {
                }

            }

            return sCipherText
        }

        /** 숫자 16자리의 SECRETKEY 를 생성합니다. */
        @JvmStatic
        private fun generateSECRETKEY(): String {
            var SecretKeyPiece: String
            var SecretKey = ""
            val random = SecureRandom()

            for (i in 1..SECRETKEY_LEN) {
                SecretKeyPiece = random.nextInt(10).toString()
                SecretKey += SecretKeyPiece
            }

            return SecretKey
        }

        /** SECRETKEY 를 암호화 합니다. 첫 글자는 이동 값, 이후 각 숫자를 문자로 바꾼 암호문 */
        @JvmStatic
        private fun encSECRETKEY(sSecretKey : String): String {

            val index = (Math.random() * 10 + 1).toInt() % 10 //0 ~ 9

            var enc: String
            enc = (index + 65).toChar().toString() // 아스키 문자 대문자 A부터 노출 (65)

            for (i in sSecretKey.indices) {
                val sPiece = sSecretKey.substring(i, i + 1)
                val iPiece = Integer.parseInt(sPiece)
                enc += (iPiece + index + 65).toChar() // 암호화 할 때도 65를 더해서 아스키 65(A)가 숫자 문자 0이 되게 맞춘다.
            }

            return enc
        }

        /** 암호화 된 SECRETKEY 를 복호화 합니다. 성공시 SECRETKEY 실패시 빈문자열  */
        @JvmStatic
        private fun getSECRETKEY(sCipherText : String): String {

            if (sCipherText.length < SECRETKEY_LEN + 1) return ""

            var dec = ""
            val PieceLocation = sCipherText.substring(0, 1)
            val indexCharacter = PieceLocation.get(0) // 아스키 문자

            val index = indexCharacter.code - 65 // 아스키문자 'A'가 0이 되게 한다.

            for (i in 1 .. SECRETKEY_LEN) {
                val sPiece = sCipherText.substring(i, i + 1)
                dec += (sPiece.get(0).code-65 - index).toString() //'A' 65 칸 이동과 이동 값을 뺀다.
            }

            return dec
        }


    }
}
