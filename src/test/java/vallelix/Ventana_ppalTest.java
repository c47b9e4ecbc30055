/*
 * Drives the main window of a linear-code tool through its own Swing components, reading its
 * private component fields by reflection and clicking buttons as a user would. Each test builds a
 * fresh window on the event thread with en_edt, types into text components, clicks, and compares
 * the output areas. cerrar disposes every open Frame afterward, so no window carries over into the
 * next test. The tests cover generating a code from G or from H, checking whether a word belongs
 * to the code, decoding by syndromes, clearing, the leader table and the linked option buttons.
 */
package vallelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/**
 * Un test por cada trabajo de la ventana, pulsando sus componentes como lo hace el usuario.
 * Necesita una pantalla (Xvfb): un JFrame no se puede crear en modo headless.
 */
public class Ventana_ppalTest {

    /**
     * Set either by nueva_ventana or, in the startup test, by searching the open frames; campo
     * reads every field from it, so it must be set before any helper runs.
     */
    private Ventana_ppal ventana;

    /**
     * Works like Runnable but may throw checked exceptions, so the lambdas can call the reflection
     * helpers directly.
     */
    private interface Pasos { void run() throws Exception; }

    /** Ejecuta los pasos en el hilo de eventos y devuelve sus fallos tal cual. */
    private static void en_edt(Pasos pasos) throws Throwable {
        // invokeAndWait wraps whatever the steps throw in InvocationTargetException; rethrowing
        // the cause lets JUnit report the original AssertionError.
        try {
            SwingUtilities.invokeAndWait(() -> {
                // An AssertionError is an Error, not an Exception, so it passes this catch
                // unchanged; only checked exceptions get wrapped, because Runnable cannot throw
                // them.
                try { pasos.run(); } catch (Exception ex) { throw new RuntimeException(ex); }
            });
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    private Object campo(String nombre) throws Exception {
        // getDeclaredField searches only Ventana_ppal itself and throws NoSuchFieldException on a
        // wrong name; setAccessible allows reading its private fields.
        Field f = Ventana_ppal.class.getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(ventana);
    }

    /** doClick() cambia el estado como un clic real; los manejadores escuchan mouseClicked. */
    private void clic(String nombre) throws Exception {
        AbstractButton boton = (AbstractButton) campo(nombre);
        boton.doClick();
        // The event is dispatched after doClick, so the mouseClicked handler already sees the new
        // selection state, with clickCount 1 at position (1,1).
        boton.dispatchEvent(new MouseEvent(boton, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
    }

    private void escribir(String nombre, String texto) throws Exception {
        ((JTextComponent) campo(nombre)).setText(texto);
    }

    private String texto(String nombre) throws Exception {
        return ((JTextComponent) campo(nombre)).getText();
    }

    private boolean marcado(String nombre) throws Exception {
        return ((AbstractButton) campo(nombre)).isSelected();
    }

    private void nueva_ventana() throws Throwable {
        en_edt(() -> ventana = new Ventana_ppal());
    }

    @After
    public void cerrar() throws Throwable {
        // This also closes the window opened through main in the startup test, which is never
        // assigned through nueva_ventana.
        en_edt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
    }

    @Test
    public void inicio_abre_la_ventana_con_la_matriz_y_la_palabra_por_defecto() throws Throwable {
        Ventana_ppal.main(new String[0]);
        // main does not return the window, so it is found among all open frames; invokeAndWait
        // runs this search only after events already queued on the event thread, such as any that
        // main queued.
        en_edt(() -> {
            for (Frame f : Frame.getFrames()) if (f instanceof Ventana_ppal) ventana = (Ventana_ppal) f;
            assertTrue(ventana.isVisible());
            assertEquals("Códigos Lineales", ventana.getTitle());
            assertEquals("1 0 0 1\n0 1 1 0", texto("jTextArea1"));
            assertEquals("0 0 1 1", texto("jTextField1"));
        });
    }

    @Test
    public void generar_desde_G_muestra_H_parametros_y_palabras() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jButton1");
            String datos = texto("jTextArea2");
            // The code words are messages times G: 01 gives row 2, 0110, and 11 gives 1001+0110 =
            // 1111; d=2 is the smallest nonzero weight among them.
            assertTrue(datos, datos.contains("-Matriz H:\n|0 1 1 0|\n|1 0 0 1|"));
            assertTrue(datos, datos.contains("-Cuerpo q=2\n-Longitud n=4\n-Dimensión k=2\n-Distancia mínima d=2"));
            assertTrue(datos, datos.contains("-1: <00> | <0000>\n-2: <01> | <0110>\n-3: <10> | <1001>\n-4: <11> | <1111>"));

            escribir("jTextArea1", "");
            clic("jButton1");
            assertEquals("Error:\n    No hay matriz.", texto("jTextArea2"));

            escribir("jTextArea1", "1 1 0\n0 1 1");
            clic("jButton1");
            assertEquals("Error:\n Las matrices no son correctas", texto("jTextArea2"));
            // Tras el error ya no queda el código anterior.
            clic("jRadioButton3");
            escribir("jTextField1", "0 1 1");
            clic("jButton3");
            assertEquals("Error:\n    No hay ningún código.", texto("jTextArea3"));
        });
    }

    @Test
    public void generar_desde_H_deriva_G_en_forma_estandar() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jRadioButton2");
            // H has the form [A | I3], so G is [I4 | A transposed]; for example, the first column
            // of H, 110, becomes the tail of G's first row, 1000110.
            escribir("jTextArea1", "1 1 0 1 1 0 0\n1 0 1 1 0 1 0\n0 1 1 1 0 0 1");
            clic("jButton1");
            String datos = texto("jTextArea2");
            assertTrue(datos, datos.contains("-Matriz G:\n|1 0 0 0 1 1 0|\n|0 1 0 0 1 0 1|\n|0 0 1 0 0 1 1|\n|0 0 0 1 1 1 1|"));
            assertTrue(datos, datos.contains("-Longitud n=7\n-Dimensión k=4\n-Distancia mínima d=3"));
            assertTrue(datos, datos.contains("-16: <1111> | <1111111>"));
        });
    }

    @Test
    public void borrar_la_matriz_quita_el_codigo_y_los_sindromes() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jButton1");
            clic("jRadioButton4");
            clic("jButton3");
            clic("jButton2");
            assertEquals("", texto("jTextArea1"));
            assertEquals("", texto("jTextArea2"));

            clic("jButton3");
            assertEquals("Error:\n    No hay ningún código.", texto("jTextArea3"));
            clic("jButton5");
            assertEquals("No hay síndromes generados o se han borrado", texto("jTextArea4"));
        });
    }

    @Test
    public void proceso_comprueba_si_la_palabra_pertenece_al_codigo() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jRadioButton3");
            clic("jButton3");
            assertEquals("Error:\n    No hay ningún código.", texto("jTextArea3"));

            clic("jButton1");
            // 0110 is a row of G; 0011 is not among the four code words; 0 1 1 has three digits
            // while n=4.
            escribir("jTextField1", "0 1 1 0");
            clic("jButton3");
            assertEquals("Correcto - La palabra pertenece al código", texto("jTextArea3"));

            escribir("jTextField1", "0 0 1 1");
            clic("jButton3");
            assertEquals("Error - La palabra no pertenece al código", texto("jTextArea3"));

            escribir("jTextField1", "0 1 1");
            clic("jButton3");
            assertEquals("Error - La longitud de la palabra no es válida", texto("jTextArea3"));

            escribir("jTextField1", "");
            clic("jButton3");
            assertEquals("Error:\n    No hay palabra.", texto("jTextArea3"));
        });
    }

    @Test
    public void proceso_descodifica_por_sindromes() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            escribir("jTextArea1", "1 0 0 0 1 1 0\n0 1 0 0 1 0 1\n0 0 1 0 0 1 1\n0 0 0 1 1 1 1");
            clic("jButton1");
            clic("jRadioButton4");
            // The received word differs from the code word 1000110 only in its last digit, and d=3
            // lets syndrome decoding correct one error.
            escribir("jTextField1", "1 0 0 0 1 1 1");
            clic("jButton3");
            assertTrue(texto("jTextArea3"), texto("jTextArea3").endsWith("Palabra descodificada = <1000110>"));

            // Un dígito igual a q se lleva a Zq: 2 es 0 en Z2.
            escribir("jTextField1", "2 0 0 0 1 1 1");
            // After reduction the word is 0000111, one digit away from 0001111, the fourth row of
            // G.
            clic("jButton3");
            assertTrue(texto("jTextArea3"), texto("jTextArea3").endsWith("Palabra descodificada = <0001111>"));

            // Un código nuevo rehace la tabla; aquí el líder de 1 1 está empatado.
            escribir("jTextArea1", "1 0 0 1\n0 1 1 0");
            clic("jButton1");
            // 0011 lies at distance 2 from each of the four code words 0000, 0110, 1001 and 1111,
            // so no single nearest word exists.
            escribir("jTextField1", "0 0 1 1");
            clic("jButton3");
            assertTrue(texto("jTextArea3"), texto("jTextArea3").endsWith("No es posible la descodificación"));
        });
    }

    @Test
    public void borrar_la_palabra_deja_el_codigo() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jButton1");
            clic("jRadioButton4");
            clic("jButton3");
            clic("jButton4");
            assertEquals("", texto("jTextField1"));
            assertEquals("", texto("jTextArea3"));
            assertFalse(marcado("jRadioButton3"));
            assertFalse(marcado("jRadioButton4"));

            escribir("jTextField1", "1 1 1 1");
            clic("jRadioButton3");
            clic("jButton3");
            assertEquals("Correcto - La palabra pertenece al código", texto("jTextArea3"));
        });
    }

    @Test
    public void sindromes_muestra_la_tabla_de_lideres() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            clic("jButton1");
            clic("jRadioButton4");
            clic("jButton3");
            clic("jButton5");
            String tabla = texto("jTextArea4");
            assertTrue(tabla, tabla.startsWith("     | Sindromes | Lideres | Palabras posibles |"));
            // Syndrome 00 has the code itself as its coset, with leader 0000.
            assertTrue(tabla, tabla.contains(" - 1:| 00 | 0 0 0 0 | 0 0 0 0 ;0 1 1 0 ;1 0 0 1 ;1 1 1 1 ; |"));
            // Every word in the coset of syndrome 11 has weight 2, so the leader is shown as
            // dashes.
            assertTrue(tabla, tabla.contains(":| 11 | - - - - | 0 0 1 1 ;0 1 0 1 ;1 0 1 0 ;1 1 0 0 ; |"));
        });
    }

    @Test
    public void opciones_se_marcan_y_desmarcan_juntas() throws Throwable {
        nueva_ventana();
        en_edt(() -> {
            // jRadioButton1 and jRadioButton2 form an exclusive pair: clicking either one, even
            // when it is already selected, flips the choice to the other.
            clic("jRadioButton2");
            assertTrue(marcado("jRadioButton2"));
            assertFalse(marcado("jRadioButton1"));
            clic("jRadioButton2");
            assertTrue(marcado("jRadioButton1"));
            assertFalse(marcado("jRadioButton2"));
            clic("jRadioButton1");
            assertTrue(marcado("jRadioButton2"));
            assertFalse(marcado("jRadioButton1"));

            // Selecting jRadioButton4 also selects jRadioButton3, and deselecting jRadioButton3
            // also clears jRadioButton4.
            clic("jRadioButton4");
            assertTrue(marcado("jRadioButton3"));
            assertTrue(marcado("jRadioButton4"));
            clic("jRadioButton3");
            assertFalse(marcado("jRadioButton3"));
            assertFalse(marcado("jRadioButton4"));
        });
    }
}
