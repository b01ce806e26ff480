/*
 * Robolectric tests that drive helpers through their public entry points and check the results.
 * They cover buffer transcoding into byte arrays, reflective construction through
 * DispatchCallback, content committed by an input method, MixedDispatcher's event and collection
 * kinds, and the three text-field end-icon delegates clicked through ButtonClickListener. The
 * runner provides Android classes such as Activity, EditText and ContentInfo on the JVM.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import animation.FrameDrawable;
import animation.FrameLoader;
import app.buffer.BufferTransform;
import app.callback.DispatchCallback;
import app.ui.ButtonClickListener;
import app.ui.MixedDispatcher;
import bytedata.ByteArrayHolder;
import events.EventSource;
import events.EventTarget;
import com.google.gson.internal.LinkedTreeMap;
import options.TranscodeOptions;
import resource.ResourceHolder;
import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Public no-argument class whose field initializer sets value to 7, so a real constructor call
     * can be told apart from a bare allocation.
     */
    public static class Plain {
        public int value = 7;
        public Plain() {}
    }

    /**
     * Its constructor always throws, to check how constructor failures are wrapped.
     */
    public static class Failing {
        public Failing() { throw new IllegalStateException("boom"); }
    }

    /**
     * Wraps the buffer in a FrameDrawable whose state holds a FrameLoader with that buffer, runs
     * BufferTransform kind 1 over it, and expects a ByteArrayHolder back.
     */
    private static byte[] transcode(ByteBuffer buffer) {
        ResourceHolder holder = () -> new FrameDrawable(new FrameLoader(buffer));
        return ((ByteArrayHolder) new BufferTransform(1).transcode(holder, new TranscodeOptions())).bytes;
    }

    @Test
    public void bufferTransform() {
        ResourceHolder holder = () -> "anything";
        // IDENTITY must return the very holder it was given.
        assertSame(holder, BufferTransform.IDENTITY.transcode(holder, new TranscodeOptions()));

        byte[] array = new byte[16];
        for (int i = 0; i < array.length; i++) array[i] = (byte) (i + 1);
        // The read-only view never exposes its array, so even a full-array buffer is copied.
        byte[] whole = transcode(ByteBuffer.wrap(array));
        assertNotSame(array, whole);
        assertArrayEquals(array, whole);

        // Limit 10 and position 4: the expected bytes are indexes 0 to 9, so the transform reads
        // from index 0 up to the limit rather than from the position.
        ByteBuffer partial = ByteBuffer.wrap(array, 0, 10);
        partial.position(4);
        assertArrayEquals(Arrays.copyOf(array, 10), transcode(partial));
        // The caller's buffer position must still be 4 afterwards.
        assertEquals(4, partial.position());
    }

    @Test
    public void dispatchCallbackConstruct() throws Exception {
        // Kind 4 with a Constructor invokes it, so the field initializer runs.
        Object made = new DispatchCallback(4, Plain.class.getDeclaredConstructor()).construct();
        assertEquals(7, ((Plain) made).value);

        try {
            new DispatchCallback(4, Failing.class.getDeclaredConstructor()).construct();
            fail();
        } catch (RuntimeException e) {
            // A throwing constructor comes back as a RuntimeException whose cause is the original
            // exception.
            assertTrue(e.getMessage().startsWith("Failed to invoke constructor"));
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertEquals("boom", e.getCause().getMessage());
        }

        // Kind 0 with a Class allocates without running the constructor, so value keeps the
        // default 0 instead of 7.
        Object allocated = new DispatchCallback(0, Plain.class).construct();
        assertEquals(0, ((Plain) allocated).value);

        // An allocation failure is rethrown with hints.
        try {
            // java.lang.Class cannot be allocated this way, so kind 5 must fail with a message
            // that names the class.
            new DispatchCallback(5, Class.class).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to create instance of class java.lang.Class"));
        }
    }

    @Test
    public void commitContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCompatEditText editText = new AppCompatEditText(activity);
        List<ContentInfo> received = new ArrayList<>();
        editText.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            // Returning null tells the view that the whole payload was consumed.
            return null;
        });
        Uri uri = Uri.parse("content://example/pic.png");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("pic", new String[] {"image/png"}));

        // commitContent on the field's input connection must reach the receive-content listener as
        // exactly one payload.
        assertTrue(editText.onCreateInputConnection(new EditorInfo()).commitContent(info, 0, null));
        assertEquals(1, received.size());
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        // The source marks the payload as coming from an input method.
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received.get(0).getSource());
    }

    @Test
    public void mixedDispatcher() {
        List<String> calls = new ArrayList<>();
        EventSource source = new EventSource() {};
        EventTarget target = new EventTarget() {
            public void onStart(EventSource s) { calls.add("start:" + (s == source)); }
            public void onEnd(EventSource s) { calls.add("end:" + (s == source)); }
            public void onCancel(EventSource s) { calls.add("cancel:" + (s == source)); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
        };
        // Kinds 8 to 11 and then 0, dispatched in this order, must call start, end, cancel, pause
        // and resume, and the first three must receive the same source.
        for (int kind : new int[] {8, 9, 10, 11, 0}) new MixedDispatcher(kind).dispatch(target, source);
        assertEquals(Arrays.asList("start:true", "end:true", "cancel:true", "pause", "resume"), calls);

        // Kinds 14 to 21 construct these collection classes in order, one kind per index.
        Class<?>[] expected = {LinkedHashMap.class, TreeMap.class, ConcurrentHashMap.class,
                ConcurrentSkipListMap.class, ArrayList.class, LinkedHashSet.class, TreeSet.class, ArrayDeque.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], new MixedDispatcher(14 + i).construct().getClass());
        }
        @SuppressWarnings("unchecked")
        Map<String, Integer> map = (Map<String, Integer>) new MixedDispatcher(0).construct();
        // Kind 0's construct gives a Gson LinkedTreeMap.
        assertTrue(map instanceof LinkedTreeMap);
        map.put("b", 1);
        map.put("a", 2);
        // Keys come back in insertion order, b before a, not sorted.
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(map.keySet()));
    }

    @Test
    public void textFieldClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        editText.setText("hello");
        Editable before = editText.getText();
        View endIcon = new View(activity);
        // Kind 7 with a ClearTextDelegate clears the text and hides the icon.
        new ButtonClickListener(7, new ClearTextDelegate(editText, endIcon)).onClick(endIcon);
        assertEquals("", editText.getText().toString());
        // The same Editable is kept, so the text was cleared in place rather than replaced.
        assertSame(before, editText.getText());
        assertEquals(View.GONE, endIcon.getVisibility());

        AutoCompleteTextView dropdown = new AutoCompleteTextView(activity);
        dropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[] {"apple", "banana", "cherry"}));
        dropdown.setText("a");
        LinearLayout root = new LinearLayout(activity);
        root.addView(dropdown);
        // The field is attached to a window so that its dropdown popup can show.
        activity.setContentView(root);
        ButtonClickListener iconClick = new ButtonClickListener(8, new IconClickDelegate(dropdown));
        // Kind 8: the first click shows the suggestions for "a", and the second hides them.
        iconClick.onClick(dropdown);
        assertTrue(dropdown.isPopupShowing());
        iconClick.onClick(dropdown);
        assertFalse(dropdown.isPopupShowing());

        EditText password = new EditText(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor is placed at 3 to check that toggling keeps the selection.
        password.setSelection(3);
        CheckBox toggle = new CheckBox(activity);
        ButtonClickListener toggleClick = new ButtonClickListener(9, new PasswordToggleDelegate(password, toggle));
        // Kind 9: the first click removes the password transformation and checks the icon; the
        // second restores it and unchecks the icon.
        toggleClick.onClick(toggle);
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(toggle.isChecked());
        toggleClick.onClick(toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(toggle.isChecked());
    }
}
