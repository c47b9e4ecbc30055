package vallelix;

import static javax.swing.GroupLayout.Alignment.BASELINE;
import static javax.swing.GroupLayout.Alignment.LEADING;
import static javax.swing.GroupLayout.Alignment.TRAILING;
import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;
import static javax.swing.LayoutStyle.ComponentPlacement.RELATED;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Clase Ventana_ppal, la ventana principal.
 */
public class Ventana_ppal extends javax.swing.JFrame {
    
    int [][] matriz_G;
    int [][] matriz_H;
    int [][] palabras_fuente;
    int [][] palabras_codigo;
    int [][] sindromes;
    String[] palabras_posibles;
    String[] lideres;
    /**
     * k and n describe G (k rows, n columns). k_h and n_h describe H, with k_h = n - k and n_h =
     * n. They are static, so all windows share them.
     */
    static int k=0,n=0,d=0,q=0,num_pal_fuente=0;
    static int k_h=0,n_h=0;
    static int n_pal=0,num_pal_posibles=0,num_sindromes=0;
    /**
     * codigo_generado is set only after G·Hᵗ checks to zero. sindromes_generados is set once the
     * syndrome table is built.
     */
    boolean codigo_generado=false,sindromes_generados=false;
    
    /**
     * Crea la ventana principal.
     */
    public Ventana_ppal() {
        initComponents();
        // Passing null centres the window on the screen.
        setLocationRelativeTo(null);
    }
    
    
    /**
     * Compone todos los componentes visuales necesarios en la ventana.
     */
    private void initComponents() {
        /** Todos los componentes visuales.
         */
        jDialog1 = new JDialog();
        jPanel2 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jTextArea4 = new JTextArea();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jSeparator1 = new JSeparator();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jScrollPane3 = new JScrollPane();
        jTextArea3 = new JTextArea();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();

        jTextArea4.setColumns(20);
        jTextArea4.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 13)); // NOI18N
        jTextArea4.setRows(5);
        jScrollPane4.setViewportView(jTextArea4);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, DEFAULT_SIZE, 278, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout jDialog1Layout = new GroupLayout(jDialog1.getContentPane());
        jDialog1.getContentPane().setLayout(jDialog1Layout);
        jDialog1Layout.setHorizontalGroup(
            jDialog1Layout.createParallelGroup(LEADING)
            .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jDialog1Layout.setVerticalGroup(
            jDialog1Layout.createParallelGroup(LEADING)
            .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Códigos Lineales");

        jLabel1.setText("Introduzca la matriz (");

        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Generadora (G)");
        jRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setMargin(new Insets(0, 0, 0, 0));
        jRadioButton1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jRadioButton1MouseClicked(evt);
            }
        });

        jRadioButton2.setText("de Control (H)");
        jRadioButton2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton2.setMargin(new Insets(0, 0, 0, 0));
        jRadioButton2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jRadioButton2MouseClicked(evt);
            }
        });

        jLabel2.setText(") en forma estándar");

        jLabel3.setText("Introduzca una palabra para");

        // With the default matrix used as G (q=2, n=4), this word has syndrome 1 1. Its group
        // holds four words of weight 2, so the word is reported as outside the code and the
        // syndrome decoding fails.
        jTextField1.setText("0 0 1 1");

        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12)); // NOI18N
        jTextArea1.setRows(5);
        // This is G = [I | A] over Z2, which gives H = 0 1 1 0 / 1 0 0 1 and code words 0000,
        // 0110, 1001 and 1111, with d=2.
        jTextArea1.setText("1 0 0 1\n0 1 1 0");
        jScrollPane1.setViewportView(jTextArea1);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setText("Datos:");
        jScrollPane2.setViewportView(jTextArea2);

        jButton1.setText("Generar Información");
        jButton1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton1MouseClicked(evt);
            }
        });

        jButton3.setText("Proceso");
        jButton3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton3MouseClicked(evt);
            }
        });

        jRadioButton3.setText("ver si pertenece al código");
        jRadioButton3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton3.setMargin(new Insets(0, 0, 0, 0));
        jRadioButton3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jRadioButton3MouseClicked(evt);
            }
        });

        jRadioButton4.setText("descodificar por síndromes");
        jRadioButton4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton4.setMargin(new Insets(0, 0, 0, 0));
        jRadioButton4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jRadioButton4MouseClicked(evt);
            }
        });

        jTextArea3.setColumns(20);
        jTextArea3.setRows(3);
        jScrollPane3.setViewportView(jTextArea3);

        jButton2.setText("Borrar");
        jButton2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton2MouseClicked(evt);
            }
        });

        jButton4.setText("Borrar");
        jButton4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton4MouseClicked(evt);
            }
        });

        jButton5.setText("Síndromes");
        jButton5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton5MouseClicked(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(LEADING)
            .addGroup(TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(TRAILING)
                    .addGroup(LEADING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(RELATED)
                        .addComponent(jRadioButton1)
                        .addPreferredGap(RELATED)
                        .addComponent(jRadioButton2)
                        .addPreferredGap(RELATED)
                        .addComponent(jLabel2))
                    .addGroup(LEADING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(LEADING, false)
                            .addComponent(jScrollPane1)
                            .addComponent(jButton1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(RELATED)
                        .addComponent(jScrollPane2, DEFAULT_SIZE, 242, Short.MAX_VALUE))
                    .addComponent(jSeparator1, DEFAULT_SIZE, 394, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(TRAILING)
                            .addComponent(jScrollPane3, LEADING, DEFAULT_SIZE, 288, Short.MAX_VALUE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(LEADING)
                                    .addComponent(jTextField1, DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                    .addComponent(jLabel3))
                                .addPreferredGap(RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(LEADING)
                                    .addComponent(jRadioButton4)
                                    .addComponent(jRadioButton3))))
                        .addPreferredGap(RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(TRAILING, false)
                            .addComponent(jButton5, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton4, LEADING, DEFAULT_SIZE, 100, Short.MAX_VALUE)
                            .addComponent(jButton3, LEADING, DEFAULT_SIZE, 100, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jRadioButton1)
                    .addComponent(jRadioButton2)
                    .addComponent(jLabel2))
                .addPreferredGap(RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                        .addPreferredGap(RELATED)
                        .addComponent(jButton1)
                        .addPreferredGap(RELATED)
                        .addComponent(jButton2))
                    .addComponent(jScrollPane2, PREFERRED_SIZE, 149, PREFERRED_SIZE))
                .addPreferredGap(RELATED)
                .addComponent(jSeparator1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(BASELINE)
                    .addComponent(jButton3)
                    .addComponent(jRadioButton3)
                    .addComponent(jLabel3))
                .addPreferredGap(RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(BASELINE)
                    .addComponent(jButton4)
                    .addComponent(jRadioButton4)
                    .addComponent(jTextField1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(RELATED)
                        .addComponent(jScrollPane3, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(jButton5)))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(LEADING)
            .addComponent(jPanel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(LEADING)
            .addComponent(jPanel1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
        );

        pack();
    }
    
    
    /**
     * Muestra todos los síndromes y líderes generados o un aviso si no los hay.
     */
    public void mostrar_sindromes(){
        int i=0,j=0;
        if(sindromes_generados){
            jTextArea4.setText("     | Sindromes | Lideres | Palabras posibles |"+"\n"+"------------------------------------------------"+"\n");
            for(i=0;i<num_sindromes;i++){
                // Indexes below 10 get an extra space so the columns line up up to 99 rows.
                jTextArea4.setText(jTextArea4.getText()+" -"+(i+1<10?" ":"")+(i+1)+":| ");
                for(j=0;j<k_h;j++)
                    jTextArea4.setText(jTextArea4.getText()+sindromes[i][j]);
                jTextArea4.setText(jTextArea4.getText()+" | ");
                // An empty leader, meaning a tie at minimum weight, is shown as n dashes.
                if(!lideres[i].isEmpty()) jTextArea4.setText(jTextArea4.getText()+lideres[i]+" | ");
                else{
                    for(k=0;k<n;k++) jTextArea4.setText(jTextArea4.getText()+"- ");
                    jTextArea4.setText(jTextArea4.getText()+"| ");
                }
                jTextArea4.setText(jTextArea4.getText()+palabras_posibles[i]+" |"+"\n");
            }
        }
        else jTextArea4.setText("No hay síndromes generados o se han borrado");
    }
    
    
    private void jButton5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton5MouseClicked
        jDialog1.setSize(450,350);
        jDialog1.setLocationRelativeTo(jPanel1);
        // jDialog1 was built without a modality, so it is modeless. setVisible returns at once and
        // the table is filled after it.
        jDialog1.setVisible(true);
        mostrar_sindromes();
    }//GEN-LAST:event_jButton5MouseClicked

    private void jRadioButton3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jRadioButton3MouseClicked
        // Decoding needs the membership test, so clearing option 3 also clears option 4.
        if(!jRadioButton3.isSelected()) jRadioButton4.setSelected(false);
    }//GEN-LAST:event_jRadioButton3MouseClicked

    private void jRadioButton4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jRadioButton4MouseClicked
        // Choosing to decode also selects the membership test it depends on.
        if(jRadioButton4.isSelected()) jRadioButton3.setSelected(true);
    }//GEN-LAST:event_jRadioButton4MouseClicked

    private void jButton4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton4MouseClicked
        // Only the word and its result are cleared. The code and its syndrome table are kept.
        jTextField1.setText("");
        jTextArea3.setText("");
        jRadioButton3.setSelected(false);
        jRadioButton4.setSelected(false);
        jTextField1.grabFocus();
    }//GEN-LAST:event_jButton4MouseClicked
    
    
    /**
     * Descodifica la palabra introducida.
     * @param resul El resultado de la multiplicación de la palabra introducida por la matriz de control.
     * @param palabra La palabra a descodificar.
     * @return Una matriz con la palabra descodificada, o null si no es posible descodificarla.
     */
    public int[][] descodificar(int [][] resul, int [][] palabra){
        int i=0,j=0;
        boolean iguales=false;
        int[] error=null;
        int[][] descod=null;
        // This finds the syndrome row equal to the column resul. resul has k_h rows, one per
        // syndrome digit, and both loops stop on the first mismatch or full match.
        for(i=0;;){//Buscamos el síndrome igual al resultado de la multiplicación.
            iguales=true;
            for(j=0;;){
                if(resul[j][0]==sindromes[i][j]) j++;
                else iguales=false;
                if((j>=resul.length)||(!iguales)) break;
            }
            if(!iguales) i++;
            if((i>=num_sindromes)||iguales) break;
        }
        // An empty leader means several words tie at minimum weight, so no single error is chosen
        // and null is returned.
        if(iguales && (!lideres[i].isEmpty())){ //Si hemos encontrado un síndrome igual con su correspondiente líder, descodificamos.
            String[] vec_error = lideres[i].split(" ");
            error = new int[vec_error.length];
            descod = new int[1][vec_error.length];
            for(j=0;j<vec_error.length;j++){
                error[j]= Integer.parseInt(vec_error[j]);
                // The leader is the assumed error and is subtracted from the received word.
                // congruente then brings negative digits back into Zq. For q=3, 0 - 1 = -1 becomes
                // 2.
                descod[0][j]= palabra[0][j]-error[j];
            }
            descod=congruente(descod);
        }
    return descod;
    }

        
    /**
     * Genera los líderes de todos los síndromes posibles.
     */
    public void generar_lideres(){
        int i=0,j=0,k=0,peso=0,menor=0,menores=0;
        String palabra="";
        for(i=0;i<num_sindromes;i++){
            // A leader is kept only if exactly one word has the smallest weight in its group. A
            // tie leaves the leader as "". For example, "0 0 0 1 ;1 1 0 0 ;" gives weights 1 and 2
            // and leader "0 0 0 1".
            menor=n; menores=0;
            String[] lista_palabras = palabras_posibles[i].split(";");
            String[][] pal_posibles = new String [lista_palabras.length][];
            for(j=0;j<lista_palabras.length;j++){
                pal_posibles[j]= lista_palabras[j].split(" ");
                for(k=0;k<pal_posibles[j].length;k++)
                    if(Integer.parseInt(pal_posibles[j][k])!=0) peso++;
                if(peso<menor){
                    menor=peso; menores=1; palabra=lista_palabras[j];
                }
                else if(peso==menor) menores++;
                // Weight is counted per word, so it must return to 0 before the next word of the
                // group.
                peso=0;
            }
            // This drops the trailing space left by the "digit space" layout: "0 0 0 1 " becomes
            // "0 0 0 1".
            if(menores==1) lideres[i]= palabra.substring(0,palabra.length()-1);
            else{lideres[i]=""; palabra="";}
        }
    }
        
        
    /**
     * Genera los síndromes y sus correspondientes palabras posibles.
     * Las palabras posibles están compuestas por todas las palabras compatibles con los síndromes.
     */
    public void generar_sindromes(){
        int i=0,j=0,k=0,cont=0;
        boolean iguales=false;
        // Every word of length n over Zq is visited: q^n words spread over q^k_h syndromes. With
        // q=2, n=4 and k_h=2 this gives 16 words and 4 syndromes of 4 words each.
        num_pal_posibles=(int)Math.pow(q,n);
        num_sindromes=(int)Math.pow(q,k_h);
        int [][] pal_posible = new int[1][n];
        palabras_posibles= new String[num_sindromes];
        lideres= new String[num_sindromes];
        for(i=0;i<num_sindromes;i++){
            palabras_posibles[i]=""; lideres[i]="";
        }
        int [][] sind = new int[1][k_h];
        // Rows start at -1 because real syndromes only hold values 0..q-1, so an unused row can
        // never match one. The search below relies on this to stop at the first unused row.
        sindromes = new int[num_sindromes][k_h];
        for(i=0;i<num_sindromes;i++)
            for(j=0;j<k_h;j++)
                sindromes[i][j]=-1;
        for(i=0,cont=0;i<num_pal_posibles;i++){ //Repetimos por todas las palabras posibles.
            int [][] resul = multiplicar_mat(k_h,1,n,matriz_H,pal_posible);
            for(j=0;j<k_h;j++) sind[0][j]=resul[j][0];
            // This scans rows 0..cont. Row cont is still all -1, so a new syndrome fails there and
            // leaves j = cont+1 with iguales false. A repeated syndrome breaks with j on its row.
            for(j=0;;){ //Buscamos entre los síndromes ya creados uno igual al de la palabra posible.
                iguales=true;
                for(k=0;;){
                    if(sind[0][k]==sindromes[j][k])  k++;
                    else iguales=false;
                    if((k>=k_h)||(!iguales)) break;
                }
                if(!iguales) j++;
                if((j>cont)||(iguales)) break;
            }
            //Si existe un síndrome igual añadimos la palabra a las posibles de dicho síndrome, en otro caso lo creamos.
            if(iguales){
                // Each word is stored as digits followed by spaces, then ";". For example, 0 1 1 0
                // becomes "0 1 1 0 ;". generar_lideres splits on ";" and then on " ", and depends
                // on this layout.
                for(k=0;k<n;k++) palabras_posibles[j]+= pal_posible[0][k]+" ";
                palabras_posibles[j]+=";";
            }
            else{
                for(k=0;k<k_h;k++) sindromes[cont][k]= sind[0][k];
                for(k=0;k<n;k++) palabras_posibles[cont]+= pal_posible[0][k]+" ";
                palabras_posibles[cont]+=";";
                cont++;
            }
            //Obtenemos la siguiente palabra posible.
            j=0;
            // This advances pal_posible by one in base q, with the last position as the least
            // significant digit. For q=2 and n=4, 0 0 1 1 becomes 0 1 0 0. It is skipped on the
            // final word so the leading digit never reaches q.
            if(i<num_pal_posibles-1){
                pal_posible[0][n-1]++;
                for(j=n-1;j>=0;j--)
                    if((pal_posible[0][j]==q)&&(j>0)){pal_posible[0][j-1]++; pal_posible[0][j]=0;}
            }
        }
        // Leaders are derived from palabras_posibles, so they can only be built after every word
        // has been assigned to a syndrome.
        generar_lideres(); //Generamos los correspondientes líderes.
    }
        
        
    /**
     * Comprueba si la palabra introducida pertenece al código y, si se pide, la descodifica por síndromes.
     */
    public void procesar_palabra(){
        int i=0,j=0;
        boolean solo_ceros=true,fallo=false;
        if(jTextField1.getText().isEmpty()) jTextArea3.setText("Error:\n    No hay palabra.");
        else if(jRadioButton3.isSelected()){ //Si se quiere comprobar la pertenencia de la palabra al código.
            if(!codigo_generado) jTextArea3.setText("Error:\n    No hay ningún código.");
            else{
                // Type 3 parses the word without touching q, k, n, k_h or n_h, which still
                // describe the current code.
                int[][] palabra=rellenar_matriz(3,jTextField1.getText());
                // A word must have n_h values, one per column of H. Otherwise H times the word is
                // not defined.
                if(palabra[0].length!=n_h)
                    jTextArea3.setText("Error - La longitud de la palabra no es válida");
                else{
                    // The word is a 1×n matrix taken transposed, so the result is a k_h×1 column.
                    // It is all zero exactly when the word belongs to the code.
                    int [][] resul= multiplicar_mat(k_h, 1, n_h, matriz_H, palabra);
                    for(i=0;i<k_h;i++)
                        for(j=0;j<1;j++)
                            if(resul[i][j]!=0) solo_ceros=false;
                        if(solo_ceros) jTextArea3.setText("Correcto - La palabra pertenece al código");
                        else{
                            jTextArea3.setText("Error - La palabra no pertenece al código");
                            if(jRadioButton4.isSelected()){ //Si se quiere descodificar la palabra por síndromes.
                                jTextArea3.setText(jTextArea3.getText()+"\n  Descodificando por síndromes...");
                                // The syndrome table is built on the first decode and reused after
                                // that. generar_informacion and Borrar clear the flag, so a new code
                                // rebuilds it.
                                if(!sindromes_generados){
                                    generar_sindromes(); sindromes_generados=true;
                                }
                                int[][] descod=descodificar(resul,palabra);
                                // A null result from descodificar, whether from no match or a tied
                                // leader, is detected here through the NullPointerException on
                                // descod[0].
                                try{descod[0].equals(null);}
                                catch(NullPointerException ex){fallo=true;}
                                if(fallo)jTextArea3.setText(jTextArea3.getText()+"\n  No es posible la descodificación");
                                else{
                                    jTextArea3.setText(jTextArea3.getText()+"\n  Palabra descodificada = <");
                                    for(i=0;i<descod[0].length;i++) jTextArea3.setText(jTextArea3.getText()+descod[0][i]);
                                    jTextArea3.setText(jTextArea3.getText()+">");
                                }
                            }
                        }
                }
        }
    }
}

    private void jButton3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton3MouseClicked
        procesar_palabra();
    }//GEN-LAST:event_jButton3MouseClicked

    private void jButton2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton2MouseClicked
        // This clears every value derived from the code, and both flags, so procesar_palabra and
        // mostrar_sindromes report that nothing is available.
        matriz_G=null; matriz_H=null; palabras_fuente=null; palabras_codigo=null; sindromes=null;
        palabras_posibles=null; lideres=null;
        codigo_generado=false; sindromes_generados=false;
        jTextArea1.setText(""); jTextArea2.setText("");
        jTextArea1.grabFocus();
    }//GEN-LAST:event_jButton2MouseClicked
    
    
    /**
     * Genera las palabras fuente y código.
     * @param matriz La matriz con la que se trabaja.
     */
    public void generar_palabras(int [][] matriz){
        int i=0,j=0,l=0,cont=0,suma=0,peso=0;
        // There are q^k source words. With q=2 and k=2 they are 00, 01, 10 and 11.
        num_pal_fuente=(int)Math.pow(q,k);
        int [] pal_fuente= new int[k];
        for(i=0;i<k;i++) pal_fuente[i]=0;
        palabras_fuente= new int[num_pal_fuente][k];
        palabras_codigo= new int[num_pal_fuente][n];
        // d starts at n, the largest possible weight, and drops to the smallest non-zero code word
        // weight. The zero word is excluded by peso>0. If every code word is zero, d stays n.
        d=n;
        for(i=0;i<num_pal_fuente;i++){
            // A copy is needed because pal_fuente is incremented in place for the next word.
            palabras_fuente[i]= pal_fuente.clone();
            for(l=0;l<n;l++){
                for(j=0;j<k;j++){
                    suma+= pal_fuente[j]*matriz[j][l];
                    // Reducing after each term keeps the sum inside 0..q-1 as it grows.
                    suma%=q;
                }
                palabras_codigo[cont][l]=suma;
                suma=0;
            }
            for(l=0;l<n;l++)
                peso=(palabras_codigo[cont][l]!=0)?peso+1:peso;
            if((peso<d)&&(peso>0)) d=peso;
            cont++;
            if(i<num_pal_fuente-1){ //Preparamos la siguiente palabra fuente sumando 1 en base q.
                // This is the same base-q counter as in generar_sindromes, with the last position
                // least significant. It is skipped after the last word.
                pal_fuente[k-1]++;
                for(j=k-1;j>=0;j--)
                    if((pal_fuente[j]==q)&&(j>0)){pal_fuente[j-1]++; pal_fuente[j]=0;}
            }
            peso=0;
        }
    }
    
    
    /**
     * Genera la matriz G a partir de H.
     * La matriz formada aparece en forma estándar.
     * @return la matriz G 
     */
    public int [][] generar_G(){
        int i=0,j=0,k_iden=0,n_iden=0,k_nueva=0,n_nueva=0;
        // clone() on int[][] copies only the outer array, so the rows are shared with matriz_H.
        // They are only read here.
        int [][] matriz= matriz_H.clone();
        //Generamos la submatriz identidad.
        k_iden=k;
        n_iden=k_iden;
        int[][] matriz_ident= new int[k_iden][n_iden];
        for(i=0;i<k_iden;i++)
            for(j=0;j<n_iden;j++)
                if(i==j) matriz_ident[i][j]=1;
                else matriz_ident[i][j]=0;
        k_nueva=k;
        n_nueva=n;
        int[][] matriz_nueva= new int[k_nueva][n_nueva];
        //Juntamos la identidad con la traspuesta de la parte no identidad de H.
        for(i=0;i<k_nueva;i++){
            for(j=0;j<k_nueva;j++) matriz_nueva[i][j]= matriz_ident[i][j];
            // H is assumed to be [A | I], so column i of A becomes row i of the right block of G,
            // giving G = [I | -Aᵗ].
            for(j=k_nueva;j<n_nueva;j++) matriz_nueva[i][j]= matriz[j-k_nueva][i];
        }
        //Generamos la matriz G.
        for(i=0;i<k_nueva;i++)
            for(j=k_nueva;j<n_nueva;j++)
                matriz_nueva[i][j]=-matriz_nueva[i][j];
        matriz= congruente(matriz_nueva);
        return matriz;
    }
    
    
    /**
     * Genera la matriz H a partir de G.
     * @return la matriz H
     */
    public int [][] generar_H(){
        int i=0, j=0,k_iden=0,n_iden=0,k_nueva=0,n_nueva=0;
        int[][] matriz= matriz_G.clone();
        //Obtenemos la submatriz identidad.
        k_iden=n-k; n_iden=k_iden;
        int[][] matriz_ident= new int[k_iden][n_iden];
        for(i=0;i<k_iden;i++)
            for(j=0;j<n_iden;j++){
                if(i== j) matriz_ident[i][j]=1;
                else matriz_ident[i][j]=0;
            }
        k_nueva=n-k;
        n_nueva=n;
        int[][] matriz_nueva= new int[k_nueva][n_nueva];
        //Generamos la matriz H.
        for(i=0;i<k_nueva;i++){
            // With G = [I | A], the first k columns of row i of H are column k+i of G, which is A
            // transposed. With the default G, row 0 becomes 0 1 followed by identity 1 0.
            for(j=0;j<k;j++)
                matriz_nueva[i][j]= matriz[j][i+k];
            for(j= k;j< n_nueva;j++)
                matriz_nueva[i][j]= matriz_ident[i][j-k];
        }
        // H = [-Aᵗ | I]. Over Z2 the negation changes nothing, and congruente maps negatives back
        // into Zq.
        for(i=0;i<k_nueva;i++){
            for(j=0;j<k;j++) matriz_nueva[i][j]=-matriz_nueva[i][j];
        }
        // Generamos la matriz H en el cuerpo Zq.
        matriz= congruente(matriz_nueva);
        return matriz;
    }
    
    
    /**
     * Calcula para cada número que compone la matriz, su congruente (en la congruencia entera) más próximo a él en Zq.
     * @param matriz La matriz a transformar.
     * @return la matiz transformada en el cuerpo Zq.
     */
    public int [][] congruente(int [][] matriz){
        // This works in place: the argument array itself is changed and returned. Negative values
        // are raised by adding q until they are no longer negative.
        int i=0,j=0;
        for(i=0;i<matriz.length;i++)
            for(j=0;j<matriz[0].length;j++){
                while(matriz[i][j]<0) matriz[i][j]+=q;
                while (matriz[i][j]>=q) matriz[i][j]-=q;
            }
        return matriz;
    }
    
     
    /**
     * Rellena la matriz con los valores recibidos y calculamos los parámetros k, n y q.
     * @param tipo Para indicar si es la matriz G(1), H(2) o la palabra de tipo int[][](3).
     * @param valores Los valores con los que rellenar la matriz en formato String.
     * @return  La matriz rellena.
     */
    public int[][] rellenar_matriz(int tipo, String valores){
        int i=0,j=0,mayor=0,k_var=0,n_var=0;
        int [][] matriz=null;
        String[] valores_fila = valores.split("\n");
        k_var= valores_fila.length;
        // The first row fixes the width. Extra values in later rows are ignored, and a shorter or
        // blank row is filled with 0. Leading and repeated spaces are skipped.
        String[] valores_solos = valores_fila[0].trim().split(" +");
        n_var= valores_solos.length;
        matriz= new int[k_var][n_var];
        for(i=0;i<k_var;i++){
            valores_solos= valores_fila[i].trim().split(" +");
            for(j=0;j<n_var;j++){
                matriz[i][j]=0; //Inicializamos la matriz a 0 pot si no se rellena.
                if((j<valores_solos.length)&&(!valores_solos[j].isEmpty())) matriz[i][j]= Integer.parseInt(valores_solos[j]);
                if((matriz[i][j]>mayor)&&(tipo!=3)) mayor= matriz[i][j];
            }
        }
        // q is inferred as the largest entry plus one. For example, "1 0 0 1\n0 1 1 0" gives q=2,
        // so a matrix over Z3 with no 2 in it is treated as binary.
        if(tipo!=3) q= mayor+1; //Calculamos q.
        if(tipo==1){
            // G has k rows and n columns, and H then has n-k rows. For a 2×4 G: k=2, n=4, k_h=2,
            // n_h=4.
            k=k_var; n=n_var;
            k_h=n_var-k_var; n_h=n_var;
            matriz= congruente(matriz);
        }
        else if(tipo==2){
            // The rows of H give k_h, and the dimension of the code is the rest of the length: k =
            // n - k_h.
            k_h=k_var; n_h=n_var;
            k=n_var-k_var; n=n_var;
            matriz= congruente(matriz);
        }
        else{n_pal=n_var;}
    return matriz;
    }  
    
    
    /**
     *  Escribe en pantalla la palabra fuente y código.
     */
    public void imprimir_palabras(){
        int i=0,j=0;
        jTextArea2.setText(jTextArea2.getText()+"\n"+"Pal. Fuente  |  Pal. código");
        for(i=0;i<num_pal_fuente;i++){
            jTextArea2.setText(jTextArea2.getText()+"\n-"+(i+1)+": <");
            for(j=0;j<k;j++) jTextArea2.setText(jTextArea2.getText()+palabras_fuente[i][j]);
            jTextArea2.setText(jTextArea2.getText()+"> | <");
            for(j=0;j<n;j++) jTextArea2.setText(jTextArea2.getText()+palabras_codigo[i][j]);
            jTextArea2.setText(jTextArea2.getText()+">");
        }
        jTextArea2.setText(jTextArea2.getText()+ "\n----------------------------------------------------------------------");
    }
    
    
    /**
     *  Escribe en pantalla la matriz dada.
     * @param k El número de filas.
     * @param n El número de columnas.
     * @param matriz La matriz.
     */
    public void imprimir_matriz(int k, int n, int [][] matriz){
        int i=0,j=0;
        for(i=0;i<k;i++){
            jTextArea2.setText(jTextArea2.getText()+"|");
            for(j=0;j<n;j++)
                jTextArea2.setText(jTextArea2.getText()+matriz[i][j]+(j<n-1?" ":""));
            jTextArea2.setText(jTextArea2.getText()+"|\n");
        }  
    }
   
    
    /**
     * Multiplica dos matrices en el cuerpo Zq.
     * @param dim_1 Las filas de la primera matriz.
     * @param dim_2 Las filas de la segunda matriz.
     * @param dim_3 Las columnas de las matrices (deben de coincidir)
     * @param matriz_1 La primera matriz.
     * @param matriz_2 La segunda matriz, que se toma traspuesta.
     * @return El resultado de la multiplicación.
     */
    public int[][] multiplicar_mat(int dim_1,int dim_2,int dim_3, int [][] matriz_1, int [][] matriz_2){
         int i=0,j=0,k=0,suma=0;
         int [][]resul = new int[dim_1][dim_2];
         for(i=0;i<dim_1;i++){
            for(k=0;k<dim_2;k++){
                suma=0;
                // The second matrix is indexed by row k, so this is matriz_1 × matriz_2
                // transposed. The remainder is taken once, after the whole sum, so with
                // non-negative inputs each entry falls in 0..q-1.
                for(j=0;j<dim_3;j++)
                    suma+= matriz_1[i][j]*matriz_2[k][j];
                resul[i][k]= suma%q;
            }
        }
    return resul;
    }
    
    
    /**
     * Genera la ditancia mínima del código, las palabras fuente y código, además también comprueba que las matrices sean correctas
     * y muestra estas por pantalla.
     * Si las matrices son correctas se activan las funciones de comprobar la pertenencia al código de una palabra
     * y descodificarla mediante síndromes.
     */
    public void generar_informacion(){
        int i=0,j=0;
        boolean solo_ceros=true;
        if(jTextArea1.getText().isEmpty()) jTextArea2.setText("Error:\n    No hay matriz.");
        else{
        if(jRadioButton1.isSelected()){ //Rellenamos las matrices según la seleccion previa.
            matriz_G=rellenar_matriz(1, jTextArea1.getText());
            matriz_H=generar_H();
        }
        else{
            matriz_H=rellenar_matriz(2, jTextArea1.getText());
            matriz_G=generar_G();
        }
        // The matrices and parameters are new, so the old code and its syndromes are gone.
        codigo_generado=false; sindromes_generados=false;
        // G (k×n) times H transposed gives a k×(n-k) matrix. It is all zero exactly when every row
        // of G satisfies every check of H.
        int [][] resul= multiplicar_mat(k, n-k, n, matriz_G, matriz_H); //Si la multiplicación no es la matriz nula hay un error en las matrices.
        for(i=0;i<k;i++)
            for(j=0;j<n-k;j++)
                if(resul[i][j]!=0) solo_ceros=false;
        if(!solo_ceros) jTextArea2.setText("Error:\n Las matrices no son correctas");  //En este caso las matrices no son correctas.
        else{ //En este caso todo ha ido bien, por lo tanto...
            jTextArea2.setText("Datos:\n-Matriz G:\n");
            imprimir_matriz(k,n,matriz_G); //Imprimimos en pantalla las matrices.
            jTextArea2.setText(jTextArea2.getText()+"\n-Matriz H:\n");
            imprimir_matriz(n-k,n,matriz_H);
            generar_palabras(matriz_G); //Generamos las palabras y la distancia mínima.
            codigo_generado=true;
            // A new code makes any earlier syndrome table stale, so it is rebuilt on the next
            // decode.
            sindromes_generados=false;
            jTextArea2.setText(jTextArea2.getText()+"\n-Cuerpo q="+q+"\n-Longitud n="+n+"\n-Dimensión k="+k+"\n-Distancia mínima d="+d+
                    "\n----------------------------------------------------------------------");
            imprimir_palabras(); //Imprimimos las palabras.
        }
    }
}

       
    private void jButton1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jButton1MouseClicked
        generar_informacion();
    }//GEN-LAST:event_jButton1MouseClicked

    private void jRadioButton2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jRadioButton2MouseClicked
        // These buttons share no ButtonGroup. The handlers keep exactly one selected, so clicking
        // the selected one switches to the other.
        if(jRadioButton2.isSelected()) jRadioButton1.setSelected(false);
        else jRadioButton1.setSelected(true);
    }//GEN-LAST:event_jRadioButton2MouseClicked

    private void jRadioButton1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jRadioButton1MouseClicked
        // This mirrors the H handler so one of G or H is always chosen.
        if(jRadioButton1.isSelected()) jRadioButton2.setSelected(false);
        else jRadioButton2.setSelected(true);
    }//GEN-LAST:event_jRadioButton1MouseClicked
    
    /**
     * Muestra la ventana principal.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The window is built inside invokeLater so its Swing components are created on
                // the event dispatch thread.
                new Ventana_ppal().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JDialog jDialog1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JSeparator jSeparator1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
