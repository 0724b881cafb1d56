/*
 * Supplies a default value chosen by the byte index fixed at construction. Depending on the index
 * it returns a random number or UUID, a fixed constant, or a newly built object such as a
 * GitManager or a main-thread dispatcher. Other indexes fail at once: some pass a local's name to
 * AndroidCompositionLocals_androidKt.a and then throw, and others throw IllegalStateException
 * naming a missing local. Where a constructor or a random source is used, each call produces a new
 * value.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.github.prilarix.gitnote.manager.GitManager;

import java.util.UUID;

public final class IndexedDefaultProvider implements pg0 {
    public final byte index;

    public IndexedDefaultProvider(byte index) {
        this.index = index;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0: {
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 through Integer.MAX_VALUE, so the value is never below 65536.
                return wv1.e.a().nextInt(2147418112) + 65536;
            }
            case 1:
                return UUID.randomUUID().toString();
            case 2:
                // Cases 2 to 6 pass a name to this call and then run throw null. If the call
                // returns, that raises NullPointerException, so none of these cases yields a
                // value.
                AndroidCompositionLocals_androidKt.a("LocalConfiguration");
                throw null;
            case 3:
                AndroidCompositionLocals_androidKt.a("LocalContext");
                throw null;
            case 4:
                AndroidCompositionLocals_androidKt.a("LocalImageVectorCache");
                throw null;
            case 5:
                AndroidCompositionLocals_androidKt.a("LocalResourceIdCache");
                throw null;
            case 6:
                AndroidCompositionLocals_androidKt.a("LocalView");
                throw null;
            case 7:
                // Cases 7 and 9 return the UUID object, while case 1 returns its string form.
                return UUID.randomUUID();
            case 8:
                return "DEFAULT_TEST_TAG";
            case 9:
                return UUID.randomUUID();
            case 10: {
                Choreographer choreographer;
                // On the main thread getInstance is used directly, because
                // Choreographer.getInstance is bound to the calling thread's looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // Fetch the main thread's Choreographer from a background thread
                    choreographer = (Choreographer) x1.J(y31.a, new m9(2, null, (byte) 0));
                }
                // An async handler's messages are not held back by sync barriers. The handler and
                // the choreographer are combined in p9, which po.X receives together with its o
                // field.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                p9 dispatcher = new p9(choreographer, handler);
                return po.X(dispatcher, dispatcher.o);
            }
            case 11: {
                return b10.a;
            }
            case 12: {
                return l2.I;
            }

            case 13:
                return new gf2();
            case 14:
                return new GitManager();
            case 15: {
                long color = cp.c(1308617531);
                return new xc2(color);
            }
            case 16:
                // Case 16 yields null, so a caller reading this index must accept null.
                return null;
            case 17:
                return bv1.G(Boolean.FALSE);

            case 18:
                return jp.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, -1, 65535);
            case 19:
                return Boolean.TRUE;
            case 20: {
                long primary = cp.d(4284612846L);
                long primaryVariant = cp.d(4281794739L);
                long secondary = cp.d(4278442694L);
                long secondaryVariant = cp.d(4278290310L);
                long white = zo.d;
                long error = cp.d(4289724448L);
                long black = zo.b;
                // White fills four of the twelve qp arguments and black fills three.
                return new qp(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
            }
            case 21:
                return Unit.INSTANCE;
            case 22:
                return new es((byte) 0);
            case 23:
                // Cases 23 to 26 always throw, and each message names the local it lacks.
                throw new IllegalStateException("No local MarkdownTypography");
            case 24:
                throw new IllegalStateException("No local Padding");
            case 25:
                throw new IllegalStateException("No local MarkdownDimens");
            case 26:
                throw new IllegalStateException("No local ImageTransformer");
            case 27:
                return new r00();
            case 28:
                return ln0.IMAGE_WIDTH;
            // Any index above 28, and any negative byte, falls through to a new l00 wrapping a new
            // m00.
            default:
                return new l00(new m00());
        }
    }
}
